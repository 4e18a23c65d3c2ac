/*
 * Supplies the presenter for SessionActivity to the Moxy library: getPresenterFields returns one
 * descriptor for the logoutPresenter field, whose providePresenter builds a new LogoutPresenter
 * and whose bind stores the presenter it is handed into that field.
 */
package com.obledor.com.bt;

import com.obledor.android.core.features.presenters.logout.LogoutPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SessionActivity$$PresentersBinder extends PresenterBinder<SessionActivity> {

    public SessionActivity$$PresentersBinder()
    {
    }

    @Override
    public List<PresenterField<? super SessionActivity>> getPresenterFields()
    {
        // Capacity one matches the single entry added, since SessionActivity has one injected
        // presenter field.
        ArrayList arraylist = new ArrayList(1);
        arraylist.add(new LogoutPresenterBinder());
        return arraylist;
    }

    public class LogoutPresenterBinder extends PresenterField<SessionActivity>
    {

        @Override
        public void bind(SessionActivity sessionactivity, MvpPresenter mvppresenter)
        {
            // The cast holds because providePresenter for this field returns a LogoutPresenter.
            sessionactivity.logoutPresenter = (LogoutPresenter)mvppresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SessionActivity sessionactivity)
        {
            return new LogoutPresenter();
        }

        public LogoutPresenterBinder()
        {
            super("logoutPresenter", null, LogoutPresenter.class);
        }
    }

}
