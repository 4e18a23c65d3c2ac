/*
 * Tells Moxy how to fill the single presenter field of ChangeContactFragment. getPresenterFields
 * returns one entry for changeContactInputPresenter; Moxy calls providePresenter when it needs a
 * new instance and bind to store the instance it settles on in the fragment.
 */
package com.obledor.com.bt.btprivate.security;

import com.obledor.com.bt.network.presenters.ChangeContactInputPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Presenter binder for an injected MvpView
 */
public class ChangeContactFragment$$PresentersBinder extends PresenterBinder<ChangeContactFragment> {

    /**
     * Bind presenter to fields of an injected MvpView
     *
     * @return list of PresenterField
     */
    @Override
    public List<PresenterField<? super ChangeContactFragment>> getPresenterFields() {
        // Sized for the one binder added below.
        List<PresenterField<? super ChangeContactFragment>> presenters = new ArrayList<>(1);

        presenters.add(new ChangeContactInputPresenterBinder());

        return presenters;
    }

    public class ChangeContactInputPresenterBinder extends PresenterField<ChangeContactFragment> {
        public ChangeContactInputPresenterBinder() {
            // Passes the field name, null and the presenter class to the Moxy base.
            super("changeContactInputPresenter", null, ChangeContactInputPresenter.class);
        }

        @Override
        public void bind(ChangeContactFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter below creates only this type.
            target.changeContactInputPresenter = (ChangeContactInputPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeContactFragment target) {
            // Builds a fresh presenter with no arguments; nothing from the target fragment is
            // passed in.
            return new ChangeContactInputPresenter();
        }
    }

}
