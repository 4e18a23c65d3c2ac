/*
 * Tells Moxy how to fill the fragment's otherBanksAccountsPresenter field. getPresenterFields
 * returns one field descriptor. Its providePresenter creates a new OtherBanksAccountsPresenter,
 * and its bind writes the presenter that Moxy hands back into the fragment's field.
 */
package com.obledor.com.bt.btprivate.products;

import com.obledor.com.bt.network.presenters.OtherBanksAccountsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBanksAccountListFragment$$PresentersBinder extends PresenterBinder<OtherBanksAccountListFragment> {

    public class OtherBanksAccountsPresenterBinder extends PresenterField<OtherBanksAccountListFragment> {
        public OtherBanksAccountsPresenterBinder() {
            // Passes the field name and the presenter class to PresenterField. The second argument
            // is passed as null.
            super("otherBanksAccountsPresenter", null, OtherBanksAccountsPresenter.class);
        }

        @Override
        public void bind(OtherBanksAccountListFragment target, MvpPresenter presenter) {
            // The cast throws ClassCastException if Moxy supplies a presenter of any other type.
            target.otherBanksAccountsPresenter = (OtherBanksAccountsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OtherBanksAccountListFragment target) {
            return new OtherBanksAccountsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super OtherBanksAccountListFragment>> getPresenterFields() {
        // The list is sized for the single presenter field this fragment declares.
        List presenters = new ArrayList(1);
        OtherBanksAccountsPresenterBinder _OtherBanksAccountsPresenterBinder = new OtherBanksAccountsPresenterBinder();
        presenters.add(_OtherBanksAccountsPresenterBinder);
        return presenters;
    }

}
