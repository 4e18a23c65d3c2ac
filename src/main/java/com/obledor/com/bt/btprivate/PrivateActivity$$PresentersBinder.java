/*
 * Supplies the presenter-injection table for PrivateActivity. getPresenterFields returns one field
 * descriptor per injected presenter, and each descriptor can build a fresh presenter and store it
 * into the matching activity field. The three descriptors for this class come first, followed by
 * every descriptor from the session-activity binder, so presenters declared on the parent class
 * get filled in the same pass.
 */
package com.obledor.com.bt.btprivate;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.com.bt.SessionActivity$$PresentersBinder;
import com.obledor.com.bt.network.presenters.CustomerDetailsPresenter;
import com.obledor.com.bt.network.presenters.DismissPopupAlertPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PrivateActivity$$PresentersBinder extends PresenterBinder<PrivateActivity> {

    @Override
    public List<PresenterField<? super PrivateActivity>> getPresenterFields() {
        // The capacity of 3 covers only the local descriptors; the list grows when the parent's
        // entries are appended.
        List<PresenterField<? super PrivateActivity>> presenters =
                new ArrayList<>(3);
        presenters.add(new LogoutPresenterBinder());
        presenters.add(new CustomerDetailsPresenterBinder());
        presenters.add(new DismissPopupAlertPresenterBinder());

        // Appending the parent binder's fields lets one binding pass also fill presenters declared
        // on SessionActivity; without it those fields would stay unset.
        presenters.addAll(new SessionActivity$$PresentersBinder().getPresenterFields());

        return presenters;
    }

    public class LogoutPresenterBinder extends PresenterField<PrivateActivity> {

        /**
         * Names the target field and the presenter class; the second constructor argument is null.
         */
        public LogoutPresenterBinder() {
            super("logoutPresenter", null, LogoutPresenter.class);
        }

        @Override
        public void bind(PrivateActivity target, MvpPresenter presenter) {
            // The cast relies on the framework passing back the presenter that this descriptor's
            // providePresenter created.
            target.logoutPresenter = (LogoutPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivity delegated) {
            // Creates a new presenter on every call; the delegated activity is not consulted.
            return new LogoutPresenter();
        }
    }

    public class CustomerDetailsPresenterBinder extends PresenterField<PrivateActivity> {

        public CustomerDetailsPresenterBinder() {
            super("customerDetailsPresenter", null, CustomerDetailsPresenter.class);
        }

        @Override
        public void bind(PrivateActivity target, MvpPresenter presenter) {
            target.customerDetailsPresenter = (CustomerDetailsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivity delegated) {
            return new CustomerDetailsPresenter();
        }
    }

    public class DismissPopupAlertPresenterBinder extends PresenterField<PrivateActivity> {

        public DismissPopupAlertPresenterBinder() {
            super("dismissPopupAlertPresenter", null, DismissPopupAlertPresenter.class);
        }

        @Override
        public void bind(PrivateActivity target, MvpPresenter presenter) {
            target.dismissPopupAlertPresenter = (DismissPopupAlertPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PrivateActivity delegated) {
            return new DismissPopupAlertPresenter();
        }
    }

}
