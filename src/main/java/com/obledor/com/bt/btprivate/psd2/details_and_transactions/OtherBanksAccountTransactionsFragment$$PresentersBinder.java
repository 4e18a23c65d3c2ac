/*
 * Connects the fragment's otherBanksTransactionsPresenter field to Moxy. getPresenterFields
 * returns a single PresenterField under the tag "otherBanksTransactionsPresenter".
 * providePresenter creates the presenter instance, and bind stores that instance in the fragment's
 * package-private field.
 */
package com.obledor.com.bt.btprivate.psd2.details_and_transactions;

import com.obledor.com.bt.network.presenters.OtherBanksTransactionsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBanksAccountTransactionsFragment$$PresentersBinder extends PresenterBinder<com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountTransactionsFragment> {
    @Override
    public List<PresenterField<? super com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountTransactionsFragment>> getPresenterFields() {
        // The list's capacity is 1 because the fragment has exactly one @InjectPresenter field.
        List<PresenterField<? super OtherBanksAccountTransactionsFragment>> diList = new ArrayList<>(1);
        diList.add(new OtherBanksTransactionsPresenterBinder());
        return diList;
    }

    public class OtherBanksTransactionsPresenterBinder extends PresenterField<com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountTransactionsFragment> {
        public OtherBanksTransactionsPresenterBinder() {
            // The tag string and the presenter class passed here must match the field that bind
            // assigns.
            super("otherBanksTransactionsPresenter", null, OtherBanksTransactionsPresenter.class);
        }

        @Override
        public void bind(com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountTransactionsFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter is the one providePresenter returns, which is
            // an OtherBanksTransactionsPresenter.
            target.otherBanksTransactionsPresenter = (OtherBanksTransactionsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(com.obledor.com.bt.btprivate.psd2.details_and_transactions.OtherBanksAccountTransactionsFragment delegateView) {
            // Creates the presenter with no arguments and does not depend on the fragment passed
            // in.
            return new OtherBanksTransactionsPresenter();
        }
    }
}
