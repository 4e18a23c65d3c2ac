/*
 * Tells the Moxy presenter machinery which presenters the fragment holds and how to create and
 * attach each one. getPresenterFields returns two field descriptors, content group first and
 * account-details confirmation second. Each descriptor names its fragment field through the tag
 * string, builds a fresh presenter in providePresenter and writes it into that field in bind. The
 * tags and bind assignments must stay in step with the fragment's @InjectPresenter fields, because
 * bind sets those fields directly by name.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalancePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOpenBankingAccountInformationFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingAccountInformationFragment> {
    @Override
    public List<PresenterField<? super ManageOpenBankingAccountInformationFragment>> getPresenterFields() {
        // The initial capacity of 2 matches the two descriptors added below.
        List<PresenterField<? super ManageOpenBankingAccountInformationFragment>> presenterFields = new ArrayList(2);

        presenterFields.add(new ContentGroupPresenterBinder());
        presenterFields.add(new ManageOpenBankingConfirmAccountDetailsBalancePresenterBinder());
        return presenterFields;
    }

    public ManageOpenBankingAccountInformationFragment$$PresentersBinder() {
    }

    public class ManageOpenBankingConfirmAccountDetailsBalancePresenterBinder extends PresenterField<ManageOpenBankingAccountInformationFragment> {
        public ManageOpenBankingConfirmAccountDetailsBalancePresenterBinder() {
            super("manageOpenBankingConfirmAccountDetailsBalancePresenter", null, ManageOpenBankingConfirmAccountDetailsBalancePresenter.class);
        }

        public void bind(ManageOpenBankingAccountInformationFragment fragment, MvpPresenter presenter) {
            // The cast expects the presenter built by providePresenter; any other presenter type
            // here fails with ClassCastException.
            fragment.manageOpenBankingConfirmAccountDetailsBalancePresenter = (ManageOpenBankingConfirmAccountDetailsBalancePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ManageOpenBankingAccountInformationFragment fragment) {
            // Takes nothing from the fragment, so every call gives an independent presenter with
            // default state.
            return new ManageOpenBankingConfirmAccountDetailsBalancePresenter();
        }
    }

    public class ContentGroupPresenterBinder extends PresenterField<ManageOpenBankingAccountInformationFragment> {
        public ContentGroupPresenterBinder() {
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        public void bind(ManageOpenBankingAccountInformationFragment fragment, MvpPresenter presenter) {
            // Sets the package-visible field on the fragment, so the field must not become
            // private.
            fragment.contentGroupPresenter = (ContentGroupPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(ManageOpenBankingAccountInformationFragment fragment) {
            return new ContentGroupPresenter();
        }
    }
}
