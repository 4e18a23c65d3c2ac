/*
 * Tells the Moxy presenter library how to supply and inject the two presenters that the
 * balance-check fragment declares with @InjectPresenter. getPresenterFields returns one
 * PresenterField per presenter. For each one, providePresenter builds a new instance when one is
 * needed, and bind writes the instance into the matching fragment field, which the fragment then
 * calls directly.
 */
package com.obledor.com.bt.btprivate.psd2.openbanking;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.network.presenters.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalancePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ManageOpenBankingBalanceCheckFragment$$PresentersBinder extends PresenterBinder<ManageOpenBankingBalanceCheckFragment> {

    @Override
    public List<PresenterField<? super ManageOpenBankingBalanceCheckFragment>> getPresenterFields() {
        // The capacity of two matches the two presenter fields added below; another
        // @InjectPresenter field in the fragment needs another entry here.
        List<PresenterField<? super ManageOpenBankingBalanceCheckFragment>> presenters = new ArrayList<>(2);

        presenters.add(new ContentGroupPresenterBinder());
        presenters.add(new ManageOpenBankingConfirmAccountDetailsBalancePresenterBinder());

        return presenters;
    }

    public class ContentGroupPresenterBinder extends PresenterField<ManageOpenBankingBalanceCheckFragment> {
        public ContentGroupPresenterBinder() {
            // The tag string, which matches the fragment field's name, and the class together
            // identify this presenter.
            super("contentGroupPresenter", null, ContentGroupPresenter.class);
        }

        @Override
        public void bind(ManageOpenBankingBalanceCheckFragment target, MvpPresenter presenter) {
            // Assigns the package-visible fragment field directly, so that field cannot be made
            // private.
            target.contentGroupPresenter = (ContentGroupPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageOpenBankingBalanceCheckFragment target) {
            return new ContentGroupPresenter();
        }
    }

    public class ManageOpenBankingConfirmAccountDetailsBalancePresenterBinder extends PresenterField<ManageOpenBankingBalanceCheckFragment> {
        public ManageOpenBankingConfirmAccountDetailsBalancePresenterBinder() {
            super("manageOpenBankingConfirmAccountDetailsBalancePresenter", null, ManageOpenBankingConfirmAccountDetailsBalancePresenter.class);
        }

        @Override
        public void bind(ManageOpenBankingBalanceCheckFragment target, MvpPresenter presenter) {
            target.manageOpenBankingConfirmAccountDetailsBalancePresenter = (ManageOpenBankingConfirmAccountDetailsBalancePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ManageOpenBankingBalanceCheckFragment target) {
            return new ManageOpenBankingConfirmAccountDetailsBalancePresenter();
        }
    }
}
