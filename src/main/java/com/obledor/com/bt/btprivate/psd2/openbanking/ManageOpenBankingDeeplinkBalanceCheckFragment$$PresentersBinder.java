/*
 * Connects the fragment's presenter field to Moxy: getPresenterFields reports one field binder,
 * which Moxy can use to create the presenter through providePresenter and then hand it to bind so
 * it is stored on the fragment.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingDeeplinkBalanceConfirmPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOpenBankingDeeplinkBalanceCheckFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingDeeplinkBalanceCheckFragment> {
    @Override
    public List<PresenterField<? super ManageOpenBankingDeeplinkBalanceCheckFragment>> getPresenterFields() {
        // The list holds exactly one entry, because the fragment has a single presenter field.
        List presenterBinders = new ArrayList(1);
        presenterBinders.add(new ManageOpenBankingDeeplinkBalanceConfirmPresenterBinder());
        return presenterBinders;
    }

    public class ManageOpenBankingDeeplinkBalanceConfirmPresenterBinder extends PresenterField<ManageOpenBankingDeeplinkBalanceCheckFragment> {
        public ManageOpenBankingDeeplinkBalanceConfirmPresenterBinder() {
            // The first argument is the tag for this field, the second is passed as null, and the
            // class tells Moxy which presenter type the field holds.
            super("manageOpenBankingDeeplinkBalanceConfirmPresenter", null, ManageOpenBankingDeeplinkBalanceConfirmPresenter.class);
        }

        @Override
        public void bind(ManageOpenBankingDeeplinkBalanceCheckFragment target, MvpPresenter presenter) {
            // The cast relies on Moxy passing the same presenter type that providePresenter built.
            target.manageOpenBankingDeeplinkBalanceConfirmPresenter = (ManageOpenBankingDeeplinkBalanceConfirmPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageOpenBankingDeeplinkBalanceCheckFragment target) {
            // A new presenter is built with no arguments and does not read the target fragment.
            ManageOpenBankingDeeplinkBalanceConfirmPresenter presenter = new ManageOpenBankingDeeplinkBalanceConfirmPresenter();
            return presenter;
        }
    }
}
