/*
 * Tells Moxy how to supply the presenter of the failed logins list. getPresenterFields returns a
 * single field descriptor: its providePresenter creates a FailedLoginsPresenter, and its bind
 * writes that presenter into the fragment's failedLoginsPresenter field, the one marked with
 * InjectPresenter.
 */
package com.obledor.com.bt.btprivate.failedlogins;

import com.obledor.com.bt.network.presenters.FailedLoginsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * Generated code for Moxy. Do not modify!
 */
public class FailedLoginsListFragment$$PresentersBinder extends PresenterBinder<FailedLoginsListFragment> {
    @Override
    public List<PresenterField<? super FailedLoginsListFragment>> getPresenterFields() {
        List<PresenterField<? super FailedLoginsListFragment>> presenters = new ArrayList<PresenterField<? super FailedLoginsListFragment>>(1);
        presenters.add(new FailedLoginsPresenterBinder());
        return presenters;
    }

    /**
     * Bind presenter FailedLoginsPresenter
     **/
    public class FailedLoginsPresenterBinder extends PresenterField<FailedLoginsListFragment> {
        public FailedLoginsPresenterBinder() {
            // The tag matches the name of the fragment field, and the class gives the type of
            // presenter that is stored under that tag.
            super("failedLoginsPresenter", null, FailedLoginsPresenter.class);
        }

        @Override
        public void bind(FailedLoginsListFragment target, MvpPresenter presenter) {
            target.failedLoginsPresenter = (FailedLoginsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FailedLoginsListFragment delegated) {
            // A new presenter is created only when Moxy asks for one; Moxy keeps it for the
            // fragment when the fragment is recreated.
            return new FailedLoginsPresenter();
        }
    }
}
