/*
 * Tells Moxy about SmsAndBtValidationFragment's single presenter field and how to create and
 * assign its TransactionSmsAuthenticationPresenter.
 */
package com.obledor.com.bt.btprivate.transactions.credencial;

import com.obledor.com.bt.network.presenters.TransactionSmsAuthenticationPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Injected by Moxy
public class SmsAndBtValidationFragment$$PresentersBinder extends PresenterBinder<SmsAndBtValidationFragment> {

    @Override
    public List<PresenterField<? super SmsAndBtValidationFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field.
        List<PresenterField<? super SmsAndBtValidationFragment>> list = new ArrayList<>(1);
        list.add(new TransactionSmsAuthenticationPresenterBinder());
        return list;

    }

    // Binder for common field transactionSmsAuthenticationPresenter
    public class TransactionSmsAuthenticationPresenterBinder extends PresenterField<SmsAndBtValidationFragment> {

        public TransactionSmsAuthenticationPresenterBinder() {
            // The first argument repeats the field name, and the class argument gives the
            // presenter type.
            super("transactionSmsAuthenticationPresenter",
                    null,
                    TransactionSmsAuthenticationPresenter.class);
        }

        @Override
        public void bind(SmsAndBtValidationFragment target, MvpPresenter presenter) {
            // Writes the package-private field, so this binder must stay in the fragment's
            // package; the cast holds because providePresenter builds this type.
            target.transactionSmsAuthenticationPresenter = (TransactionSmsAuthenticationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmsAndBtValidationFragment delegated) {
            // Builds a new presenter with no arguments each time this is called.
            return new TransactionSmsAuthenticationPresenter();
        }
    }
}
