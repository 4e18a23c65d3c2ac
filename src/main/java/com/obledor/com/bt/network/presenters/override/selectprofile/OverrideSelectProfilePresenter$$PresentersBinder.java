/*
 * Registers the one presenter field of OverrideSelectProfilePresenter with Moxy:
 * getPresenterFields returns a list with a single SelectProfilePresenterBinder, which builds a
 * SelectProfilePresenter in providePresenter and, in bind, assigns the presenter Moxy passes to
 * the target's selectProfilePresenter field.
 */
package com.obledor.com.bt.network.presenters.override.selectprofile;

import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class OverrideSelectProfilePresenter$$PresentersBinder extends PresenterBinder<OverrideSelectProfilePresenter> {
    @Override
    public List<PresenterField<? super OverrideSelectProfilePresenter>> getPresenterFields() {
        ArrayList<PresenterField<? super OverrideSelectProfilePresenter>> presenters = new ArrayList<>(1);

        presenters.add(new SelectProfilePresenterBinder());

        return presenters;
    }

    public class SelectProfilePresenterBinder extends PresenterField<OverrideSelectProfilePresenter> {

        public SelectProfilePresenterBinder() {
            super("selectProfilePresenter", null, SelectProfilePresenter.class);
        }

        @Override
        public void bind(OverrideSelectProfilePresenter target, MvpPresenter presenter) {
            // Casting is valid since providePresenter returns only SelectProfilePresenter; the
            // write reaches the field because it is package-private and this binder is in the same
            // package.
            target.selectProfilePresenter = (SelectProfilePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OverrideSelectProfilePresenter target) {
            return new SelectProfilePresenter();
        }
    }
}
