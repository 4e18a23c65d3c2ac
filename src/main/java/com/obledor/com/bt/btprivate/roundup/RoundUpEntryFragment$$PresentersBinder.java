/*
 * Gives Moxy the presenter fields for RoundUpEntryFragment. There is one field of its own, which
 * creates a new RoundUpEntryPresenter and stores it in roundUpEntryPresenter. Every field declared
 * for NewGenericInputFragment follows it, so the superclass presenters are bound to the same
 * fragment instance.
 */
package com.obledor.com.bt.btprivate.roundup;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.roundup.RoundUpEntryPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RoundUpEntryFragment$$PresentersBinder extends PresenterBinder<RoundUpEntryFragment> {
    /**
     * Returns target presenter in PresenterField and you must bind this presenter to target
     */
    @Override
    public List<PresenterField<? super RoundUpEntryFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the superclass fields are
        // appended.
        List<PresenterField<? super RoundUpEntryFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RoundUpEntryPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }


    public class RoundUpEntryPresenterBinder extends PresenterField<RoundUpEntryFragment> {
        public RoundUpEntryPresenterBinder() {
            super("roundUpEntryPresenter", null, RoundUpEntryPresenter.class);
        }

        @Override
        public void bind(RoundUpEntryFragment target, MvpPresenter presenter) {
            // The cast assumes the presenter passed in is the RoundUpEntryPresenter that
            // providePresenter returned.
            target.roundUpEntryPresenter = (RoundUpEntryPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoundUpEntryFragment target) {
            // A new presenter is built on every call; nothing in this binder keeps an instance.
            return new RoundUpEntryPresenter();
        }
    }

}
