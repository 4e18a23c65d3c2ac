/*
 * Tells the presenter library how to fill SettingsFragment's one injected presenter field.
 * getPresenterFields returns a single descriptor, which creates a SettingsConfigurationsPresenter
 * on request and assigns it to the fragment.
 */
package com.obledor.com.bt.btpublic;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment> {
    public class SettingsConfigurationsPresenterBinder extends PresenterField<SettingsFragment> {
        public SettingsConfigurationsPresenterBinder() {
            // Identifies the fragment field by its name and names the presenter class it holds.
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter) {
            // The cast matches the type that providePresenter creates.
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment target) {
            // Builds a new presenter on each call; the library decides when the call happens.
            return new SettingsConfigurationsPresenter();
        }
    }

    @Override
    public List<PresenterField<? super SettingsFragment>> getPresenterFields() {
        List<PresenterField<? super SettingsFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new SettingsConfigurationsPresenterBinder());
        return presenterFields;
    }
}
