/*
 * Moxy presenter binder for WidgetsUseCase that tells the framework which four presenter fields to
 * fill and how to create each presenter. getPresenterFields returns one PresenterField per field.
 * For each entry, the framework can call providePresenter to build a new presenter, then bind to
 * store it into the matching field of the use case. Each binder assigns a package-private field of
 * WidgetsUseCase directly, so those fields must stay visible within the package for this class to
 * compile.
 */
package com.obledor.com.bt.mvvm.usecase.widgets;

import com.obledor.android.core.features.presenters.biometric.DeleteBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.biometric.RegisterNewBiometricAccessCodePresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.presenters.widgets.PreLoginWidgetsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class WidgetsUseCase$$PresentersBinder extends PresenterBinder<WidgetsUseCase> {

    @Override
    public List<PresenterField<? super WidgetsUseCase>> getPresenterFields() {
        // The raw list is sized for exactly the four binders added below; each entry pairs a field
        // name with the presenter class that fills it.
        List list = new ArrayList(4);
        list.add(new RegisterNewBiometricAccessCodePresenterBinder());
        list.add(new DeleteBiometricAccessCodePresenterBinder());
        list.add(new PreLoginWidgetsPresenterBinder());
        list.add(new ManageWidgetsPresenterBinder());
        return list;
    }

    public class ManageWidgetsPresenterBinder extends PresenterField<WidgetsUseCase> {
        public ManageWidgetsPresenterBinder() {
            // The field name is passed as the tag with a null id and the presenter class; the
            // three other binders follow the same pattern for their own fields.
            super("manageWidgetsPresenter", (String) null, ManageWidgetsPresenter.class);
        }

        @Override
        public void bind(WidgetsUseCase target, MvpPresenter presenter) {
            // The cast relies on the framework handing back the presenter that providePresenter of
            // this same binder created.
            target.manageWidgetsPresenter = (ManageWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsUseCase delegateProvider) {
            // A fresh presenter with no arguments is built on each call; the use case passed in is
            // not read.
            return new ManageWidgetsPresenter();
        }
    }

    public class PreLoginWidgetsPresenterBinder extends PresenterField<WidgetsUseCase> {
        public PreLoginWidgetsPresenterBinder() {
            super("preLoginWidgetsPresenter", (String) null, PreLoginWidgetsPresenter.class);
        }

        @Override
        public void bind(WidgetsUseCase target, MvpPresenter presenter) {
            target.preLoginWidgetsPresenter = (PreLoginWidgetsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsUseCase delegateProvider) {
            return new PreLoginWidgetsPresenter();
        }
    }

    public class DeleteBiometricAccessCodePresenterBinder extends PresenterField<WidgetsUseCase> {
        public DeleteBiometricAccessCodePresenterBinder() {
            super("deleteBiometricAccessCodePresenter", (String) null, DeleteBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsUseCase target, MvpPresenter presenter) {
            target.deleteBiometricAccessCodePresenter = (DeleteBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsUseCase delegateProvider) {
            return new DeleteBiometricAccessCodePresenter();
        }
    }

    public class RegisterNewBiometricAccessCodePresenterBinder extends PresenterField<WidgetsUseCase> {
        public RegisterNewBiometricAccessCodePresenterBinder() {
            super("registerNewBiometricAccessCodePresenter", (String) null, RegisterNewBiometricAccessCodePresenter.class);
        }

        @Override
        public void bind(WidgetsUseCase target, MvpPresenter presenter) {
            target.registerNewBiometricAccessCodePresenter = (RegisterNewBiometricAccessCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(WidgetsUseCase delegateProvider) {
            return new RegisterNewBiometricAccessCodePresenter();
        }
    }
}
