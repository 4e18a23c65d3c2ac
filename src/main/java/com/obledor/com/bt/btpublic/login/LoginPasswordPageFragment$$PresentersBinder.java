/*
 * Lists the presenters Moxy must inject into the login password fragment: a single PresenterField
 * for its loginPresenter field of type LoginPresenter. Moxy obtains an instance through
 * providePresenter, then bind casts that instance and stores it in the fragment's package-visible
 * field.
 */
package com.obledor.com.bt.btpublic.login;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class LoginPasswordPageFragment$$PresentersBinder extends PresenterBinder<LoginPasswordPageFragment> {

    @Override
    @NonNull
    public List<PresenterField<? super LoginPasswordPageFragment>> getPresenterFields() {
        List<PresenterField<? super LoginPasswordPageFragment>> presenters =
                new ArrayList<>(1);

        presenters.add(new LoginPresenterBinder());

        return presenters;
    }

    public class LoginPresenterBinder extends PresenterField<LoginPasswordPageFragment> {

        public LoginPresenterBinder() {
            super("loginPresenter", null, LoginPresenter.class);
        }

        @Override
        public void bind(@NonNull LoginPasswordPageFragment target,
                         @NonNull MvpPresenter presenter) {
            target.loginPresenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(@NonNull LoginPasswordPageFragment target) {
            // Each call builds a new LoginPresenter; the target fragment is not consulted.
            return new LoginPresenter();
        }
    }

}
