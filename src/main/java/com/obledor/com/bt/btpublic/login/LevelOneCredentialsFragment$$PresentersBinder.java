/*
 * Fills LevelOneCredentialsFragment's loginPresenter field for the Moxy presenter framework.
 * getPresenterFields returns a list with exactly one field descriptor. That descriptor's
 * providePresenter creates a new LoginPresenter, and its bind stores the presenter the framework
 * hands back in the fragment field.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.android.core.features.presenters.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LevelOneCredentialsFragment$$PresentersBinder extends PresenterBinder<LevelOneCredentialsFragment> {

    @Override
    public List<PresenterField<? super LevelOneCredentialsFragment>> getPresenterFields() {
        List<PresenterField<? super LevelOneCredentialsFragment>> list = new ArrayList<>(1);
        list.add(new LoginPresenterBinder());
        return list;
    }

    public class LoginPresenterBinder extends PresenterField<LevelOneCredentialsFragment> {
        public LoginPresenterBinder() {
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(LevelOneCredentialsFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter having come from providePresenter below, which only
            // creates LoginPresenter instances.
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LevelOneCredentialsFragment target) {
            return new LoginPresenter();
        }
    }
}
