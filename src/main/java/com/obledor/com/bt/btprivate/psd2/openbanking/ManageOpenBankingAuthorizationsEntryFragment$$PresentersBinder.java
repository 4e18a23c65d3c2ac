/*
 * Tells Moxy which presenter fields the open-banking entry fragment has and how to fill them.
 * getPresenterFields puts this fragment's own field first and then adds every field reported by
 * the parent NewGenericInputFragment binder, so the parent's presenters are injected as well.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingAuthorizationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOpenBankingAuthorizationsEntryFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingAuthorizationsEntryFragment> {

    @Override
    public List<PresenterField<? super ManageOpenBankingAuthorizationsEntryFragment>> getPresenterFields() {
        List<PresenterField<? super ManageOpenBankingAuthorizationsEntryFragment>> presenters  = new ArrayList<>(1);
        // The capacity of 1 only sizes the list at the start; addAll below grows it as needed.
        presenters.add(new ManageOpenBankingAuthorizationsPresenterBinder());
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ManageOpenBankingAuthorizationsPresenterBinder extends PresenterField<ManageOpenBankingAuthorizationsEntryFragment> {

        public ManageOpenBankingAuthorizationsPresenterBinder() {
            // The presenter is registered under this tag with no presenter id.
            super("manageOpenBankingAuthorizationsPresenter", null, ManageOpenBankingAuthorizationsPresenter.class);
        }

        @Override
        public void bind(ManageOpenBankingAuthorizationsEntryFragment target, MvpPresenter presenter) {
            // Writes into the fragment's package-visible @InjectPresenter field, so the field's
            // name and access must stay in step with this line.
            target.manageOpenBankingAuthorizationsPresenter = (ManageOpenBankingAuthorizationsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageOpenBankingAuthorizationsEntryFragment target) {
            // Builds a new presenter with no arguments on each call and uses nothing from the
            // target.
            return new ManageOpenBankingAuthorizationsPresenter();
        }
    }
}
