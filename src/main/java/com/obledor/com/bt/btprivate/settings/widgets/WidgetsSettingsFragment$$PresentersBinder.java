/*
 * Tells the Moxy framework which presenters WidgetsSettingsFragment needs and how to create each
 * one and inject it. getPresenterFields returns one PresenterField per presenter. Each field
 * carries the name of the fragment field it fills and the presenter class. Moxy calls
 * providePresenter to create a presenter and bind to write it into the fragment. Each bind casts
 * and assigns, and each provider builds the presenter with its no-argument constructor.
 */
package com.obledor.com.bt.btprivate.settings.widgets;

import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WidgetsSettingsFragment$$PresentersBinder extends PresenterBinder<WidgetsSettingsFragment> {
    @Override
    public List<PresenterField<? super WidgetsSettingsFragment>> getPresenterFields() {
        // The capacity of 3 matches the three fields added below. A new list is built on each
        // call.
        List<PresenterField<? super WidgetsSettingsFragment>> presenters = new ArrayList<>(3);

        // The fields are listed in a fixed order: pre-login widgets, biometric access code, manage
        // widgets.
        presenters.add(new PreLoginWidgetsPresenterBinder());
        presenters.add(new RegisterNewBiometricAccessCodePresenterBinder());
        presenters.add(new ManageWidgetsPresenterBinder());

        return presenters;
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public PreLoginWidgetsPresenterBinder() {
            // The first argument matches the name of the fragment field that bind assigns.
            super("preLoginWidgetsPresenter", null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            // The cast requires that Moxy passes a PreLoginWidgetsPresenter. Any other presenter
            // type would throw ClassCastException here.
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment target) {
            // A new presenter is built each time this is called. It uses nothing from the target
            // fragment.
            return new PreLoginWidgetsPresenter();
        }
    }
    public class RegisterNewBiometricAccessCodePresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public RegisterNewBiometricAccessCodePresenterBinder() {
            super("registerNewBiometricAccessCodePresenter", null, RegisterNewBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            // Writes into a package-visible field, so this binder must stay in the fragment's
            // package.
            target.registerNewBiometricAccessCodePresenter = (RegisterNewBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment target) {
            return new RegisterNewBiometricAccessCodePresenter();
        }
    }
    public class ManageWidgetsPresenterBinder extends PresenterField<WidgetsSettingsFragment> {
        public ManageWidgetsPresenterBinder() {
            super("manageWidgetsPresenter", null, ManageWidgetsPresenter.class);
        }

        @Override
        public void bind(WidgetsSettingsFragment target, MvpPresenter presenter) {
            // Fills the manageWidgetsPresenter field that the fragment uses to delete single
            // product widgets.
            target.manageWidgetsPresenter = (ManageWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsSettingsFragment target) {
            return new ManageWidgetsPresenter();
        }
    }
}
