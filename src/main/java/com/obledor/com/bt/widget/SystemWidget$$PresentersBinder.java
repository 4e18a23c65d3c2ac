/*
 * Moxy presenter binder for SystemWidget. It declares one presenter field: providePresenter
 * creates a new PreLoginWidgetsPresenter, and bind stores it in the widget's
 * preLoginWidgetsPresenter field, which SystemWidget.onUpdate then uses.
 */
package com.obledor.com.bt.widget;

import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SystemWidget$$PresentersBinder extends PresenterBinder<SystemWidget> {
    public SystemWidget$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<? super SystemWidget>> getPresenterFields() {
        // Sized for the single presenter field added below.
        List presenters = new ArrayList<>(1);
        presenters.add(new PreLoginWidgetsPresenterBinder());
        return presenters;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<SystemWidget> {
        public PreLoginWidgetsPresenterBinder() {
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(SystemWidget target, MvpPresenter presenter) {
            // Moxy passes back the presenter made by providePresenter, so the cast matches that
            // type.
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SystemWidget delegateTarget) {
            return new PreLoginWidgetsPresenter();
        }
    }
}
