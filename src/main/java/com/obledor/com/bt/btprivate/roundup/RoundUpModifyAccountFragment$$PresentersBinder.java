/*
 * Tells the Moxy presenter machinery how to create and inject the presenters of
 * RoundUpModifyAccountFragment. getPresenterFields returns one field descriptor for the fragment's
 * own RoundUpModifyInfoPresenter, followed by every descriptor that
 * NewGenericInputFragment$$PresentersBinder reports, so the presenters that binder describes are
 * handled too. Each descriptor creates a fresh presenter through providePresenter, and bind then
 * writes that instance into the fragment's field.
 */
package com.obledor.com.bt.btprivate.roundup;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.roundup.RoundUpModifyInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RoundUpModifyAccountFragment$$PresentersBinder extends PresenterBinder<RoundUpModifyAccountFragment> {

    @Override
    public List<PresenterField<? super RoundUpModifyAccountFragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size; the list grows when the inherited descriptors
        // are appended below.
        List<PresenterField<? super RoundUpModifyAccountFragment>> presenters = new ArrayList<>(1);

        PresenterField<RoundUpModifyAccountFragment> presenterField = new RoundUpModifyInfoPresenterBinder();
        presenters.add(presenterField);

        // The fragment's own descriptor comes first and the inherited ones after it, in the order
        // that binder returns them.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;

    }


    public class RoundUpModifyInfoPresenterBinder extends PresenterField<RoundUpModifyAccountFragment> {
        public RoundUpModifyInfoPresenterBinder() {
            super("roundUpModifyInfoPresenter", null, RoundUpModifyInfoPresenter.class);
        }

        @Override
        public void bind(RoundUpModifyAccountFragment target, MvpPresenter presenter) {
            // The cast expects the presenter that providePresenter created; a presenter of any
            // other type throws ClassCastException.
            target.roundUpModifyInfoPresenter = (RoundUpModifyInfoPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RoundUpModifyAccountFragment target) {
            return new RoundUpModifyInfoPresenter();
        }
    }
}
