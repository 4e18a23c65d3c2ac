/*
 * Tells Moxy to create a GetCodeAndConfirmationConsentPresenter for the consent confirmation
 * fragment and store it in the fragment's confirmationConsentPresenter field. The list holds only
 * this one field binder, with nothing appended from another binder.
 */
package com.obledor.com.bt.btprivate.psd2.aggregation;

import com.obledor.com.bt.network.presenters.GetCodeAndConfirmationConsentPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OtherBankConfirmationConsentFragment$$PresentersBinder extends PresenterBinder<OtherBankConfirmationConsentFragment> {
    @Override
    public List<PresenterField<? super OtherBankConfirmationConsentFragment>> getPresenterFields() {
        ArrayList presenterFields = new ArrayList(1);
        presenterFields.add(new ConfirmationConsentPresenterBinder());
        return presenterFields;
    }

    public class ConfirmationConsentPresenterBinder extends PresenterField<OtherBankConfirmationConsentFragment> {
        public ConfirmationConsentPresenterBinder() {
            super("confirmationConsentPresenter", null, GetCodeAndConfirmationConsentPresenter.class);
        }

        @Override
        public void bind(OtherBankConfirmationConsentFragment fragment, MvpPresenter presenter) {
            // bind casts the presenter that Moxy hands over to the concrete type the fragment
            // field expects.
            fragment.confirmationConsentPresenter = (GetCodeAndConfirmationConsentPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OtherBankConfirmationConsentFragment fragment) {
            // Every call builds a fresh presenter with no arguments.
            return new GetCodeAndConfirmationConsentPresenter();
        }
    }
}
