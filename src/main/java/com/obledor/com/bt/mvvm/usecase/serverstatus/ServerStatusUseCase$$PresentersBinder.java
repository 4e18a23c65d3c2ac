/*
 * Tells Moxy how to fill the single presenter field of ServerStatusUseCase. getPresenterFields
 * returns one descriptor: providePresenter builds an AppLaunchPresenter, and bind stores the
 * presenter it is given into the use case's appLaunchPresenter field.
 */
package com.obledor.com.bt.mvvm.usecase.serverstatus;

import com.obledor.com.bt.network.presenters.AppLaunchPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ServerStatusUseCase$$PresentersBinder extends PresenterBinder<ServerStatusUseCase> {

    @Override
    public List<PresenterField<? super ServerStatusUseCase>> getPresenterFields() {
        List<PresenterField<? super ServerStatusUseCase>> result = new ArrayList<>(1);

        result.add(new AppLaunchPresenterBinder());
        return result;
    }

    public class AppLaunchPresenterBinder extends PresenterField<ServerStatusUseCase> {
        public AppLaunchPresenterBinder() {
            // The string matches the field that bind writes, and the class fixes the presenter
            // type.
            super("appLaunchPresenter", null, AppLaunchPresenter.class);
        }

        @Override
        public void bind(ServerStatusUseCase target, MvpPresenter presenter) {
            // Needs the target field to be non-private and in this package, and the presenter to
            // be an AppLaunchPresenter.
            target.appLaunchPresenter = (AppLaunchPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ServerStatusUseCase ignored) {
            // The target is not used; a new presenter is built on each call.
            return new AppLaunchPresenter();
        }
    }
}
