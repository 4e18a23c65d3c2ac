/*
 * Lets Moxy fill ChangeLanguageFragment's single presenter field. One field binder creates a
 * SettingsConfigurationsPresenter in providePresenter and stores it in the fragment through bind.
 */
package com.obledor.com.bt.btprivate.settings.change.language;

import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ChangeLanguageFragment$$PresentersBinder extends PresenterBinder<ChangeLanguageFragment> {
    @Override
    public List<PresenterField<? super ChangeLanguageFragment>> getPresenterFields() {
        // A raw list with one entry, matching the fragment's one injected presenter.
        List presenters = new ArrayList(1);
        presenters.add(new ChangeLanguageFragment$$PresentersBinder.SettingsConfigurationsPresenterBinder());
        return presenters;
    }

    public class SettingsConfigurationsPresenterBinder extends PresenterField<ChangeLanguageFragment> {
        @Override
        public void bind(ChangeLanguageFragment target, MvpPresenter presenter) {
            // A direct field write, so the fragment's settingsConfigurationsPresenter must stay
            // package-visible.
            target.settingsConfigurationsPresenter = (SettingsConfigurationsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ChangeLanguageFragment delegateTarget) {
            return new SettingsConfigurationsPresenter();
        }

        public SettingsConfigurationsPresenterBinder() {
            // The first argument is the name of the field that bind sets.
            super("settingsConfigurationsPresenter", null, SettingsConfigurationsPresenter.class);
        }
    }
}
