/*
 * Fills LevelTwoCredentialsFragment's twoFactorAuthenticationPresenter field for the Moxy
 * presenter framework. getPresenterFields returns a list with exactly one field descriptor. That
 * descriptor's providePresenter creates a new TwoFactorAuthenticationPresenter, and its bind
 * writes the presenter the framework hands back into the fragment field.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.com.bt.network.presenters.TwoFactorAuthenticationPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LevelTwoCredentialsFragment$$PresentersBinder extends PresenterBinder<LevelTwoCredentialsFragment> {

    @Override
    public List<PresenterField<? super LevelTwoCredentialsFragment>> getPresenterFields() {
        List<PresenterField<? super LevelTwoCredentialsFragment>> list = new ArrayList<>(1);
        list.add(new TwoFactorAuthenticationPresenterBinder());
        return list;
    }

    public class TwoFactorAuthenticationPresenterBinder extends PresenterField<LevelTwoCredentialsFragment> {
        public TwoFactorAuthenticationPresenterBinder() {
            super("twoFactorAuthenticationPresenter", null, TwoFactorAuthenticationPresenter.class);
        }

        @Override
        public void bind(LevelTwoCredentialsFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which only
            // creates TwoFactorAuthenticationPresenter instances.
            target.twoFactorAuthenticationPresenter = (TwoFactorAuthenticationPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LevelTwoCredentialsFragment target) {
            return new TwoFactorAuthenticationPresenter();
        }
    }
}
