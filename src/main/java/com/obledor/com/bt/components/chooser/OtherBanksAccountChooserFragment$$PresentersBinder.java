/*
 * Tells the Moxy presenter framework how to create and attach the fragment's presenter.
 * getPresenterFields returns a single field descriptor. Its providePresenter builds a new
 * OtherBanksAccountsPresenter, and its bind stores whatever presenter Moxy hands over in the
 * fragment's package-visible otherBanksAccountsPresenter field.
 */
package com.obledor.com.bt.components.chooser;

import com.obledor.com.bt.network.presenters.OtherBanksAccountsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBanksAccountChooserFragment$$PresentersBinder extends PresenterBinder<OtherBanksAccountChooserFragment> {
    @Override
    public List<PresenterField<? super OtherBanksAccountChooserFragment>> getPresenterFields() {
        List<PresenterField<? super OtherBanksAccountChooserFragment>> list = new ArrayList<>(1);
        list.add(new OtherBanksAccountsPresenterBinder());
        return list;
    }

    public class OtherBanksAccountsPresenterBinder extends PresenterField<OtherBanksAccountChooserFragment> {
        public OtherBanksAccountsPresenterBinder() {
            super("otherBanksAccountsPresenter", null, OtherBanksAccountsPresenter.class);
        }

        @Override
        public void bind(OtherBanksAccountChooserFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter, the only factory declared for this field,
            // returns an OtherBanksAccountsPresenter.
            target.otherBanksAccountsPresenter = (OtherBanksAccountsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OtherBanksAccountChooserFragment delegated) {
            return new OtherBanksAccountsPresenter();
        }
    }
}
