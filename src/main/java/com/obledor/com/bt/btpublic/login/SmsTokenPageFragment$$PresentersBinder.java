/*
 * Tells Moxy how to supply the twoFactorAuthenticationPresenter field of SmsTokenPageFragment.
 * getPresenterFields returns one field descriptor. Moxy calls providePresenter on it to create a
 * presenter, then calls bind to store that presenter in the fragment.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.com.bt.network.presenters.TwoFactorAuthenticationPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SmsTokenPageFragment$$PresentersBinder extends PresenterBinder<SmsTokenPageFragment> {
    @Override
    public List<PresenterField<? super SmsTokenPageFragment>> getPresenterFields() {
        // The capacity is 1 because the fragment has exactly one injected presenter.
        List<PresenterField<? super SmsTokenPageFragment>> list = new ArrayList<>(1);
        list.add(new TwoFactorAuthenticationPresenterBinder());
        return list;
    }

    public class TwoFactorAuthenticationPresenterBinder extends PresenterField<SmsTokenPageFragment> {
        public TwoFactorAuthenticationPresenterBinder() {
            // Gives the target field name and the presenter class for this binding.
            super("twoFactorAuthenticationPresenter", null, TwoFactorAuthenticationPresenter.class);
        }

        @Override
        public void bind(SmsTokenPageFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's package-private field, so this class must stay
            // in the same package.
            target.twoFactorAuthenticationPresenter = (TwoFactorAuthenticationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SmsTokenPageFragment target) {
            // Each call creates a new presenter, with no arguments and no state taken from the
            // target.
            return new TwoFactorAuthenticationPresenter();
        }
    }
}
