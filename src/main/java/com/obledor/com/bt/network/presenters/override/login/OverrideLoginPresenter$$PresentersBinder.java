/*
 * Tells Moxy how to fill the injected presenter field of OverrideLoginPresenter:
 * getPresenterFields returns a single binder that creates a LoginPresenter and assigns it to
 * loginPresenter.
 */
package com.obledor.com.bt.network.presenters.override.login;

import com.obledor.android.core.features.presenters.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OverrideLoginPresenter$$PresentersBinder extends PresenterBinder<OverrideLoginPresenter>
{
    public List<PresenterField<? super OverrideLoginPresenter>> getPresenterFields()
    {
        ArrayList<PresenterField<? super OverrideLoginPresenter>> presenterFields = new ArrayList(1);
        presenterFields.add(new LoginPresenterBinder());
        return presenterFields;
    }
    public class LoginPresenterBinder extends PresenterField<OverrideLoginPresenter>
    {
        public LoginPresenterBinder()
        {
            // The field name, a null tag and the presenter class describe this field to Moxy; the
            // name mirrors the field assigned in bind.
            super("loginPresenter", null, LoginPresenter.class);
        }
        public void bind(OverrideLoginPresenter target, MvpPresenter presenter)
        {
            // Direct field assignment relies on the target's field being package-private and on
            // the binder sharing its package.
            target.loginPresenter = (LoginPresenter) presenter;
        }
        public MvpPresenter<?> providePresenter (OverrideLoginPresenter delegateProvider)
        {
            return new LoginPresenter();
        }
    }
}
