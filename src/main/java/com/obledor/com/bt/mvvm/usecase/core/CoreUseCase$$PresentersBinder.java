/*
 * Binds CoreUseCase's corePresenter field for Moxy. It lists a single presenter field, creates a
 * new CorePresenter when the delegate asks for one, and assigns that presenter back to the target.
 */
package com.obledor.com.bt.mvvm.usecase.core;

import com.obledor.android.core.features.presenters.core.CorePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class CoreUseCase$$PresentersBinder extends PresenterBinder<CoreUseCase> {

    public List<PresenterField<? super CoreUseCase>> getPresenterFields() {
        ArrayList presenterBinds = new ArrayList(1);
        presenterBinds.add(new CoreUseCase$$PresentersBinder.CorePresenterBinder());
        return presenterBinds;
    }

    public class CorePresenterBinder extends PresenterField<CoreUseCase> {
        public CorePresenterBinder() {
            super("corePresenter", null, CorePresenter.class);
        }

        public void bind(CoreUseCase target, MvpPresenter presenter) {
            // The delegate passes presenters as plain MvpPresenter, so a cast is needed. The field
            // is package-private, so this binder, which is in the same package, can set it.
            target.corePresenter = (com.obledor.android.core.features.presenters.core.CorePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(CoreUseCase target) {
            return new com.obledor.android.core.features.presenters.core.CorePresenter();
        }
    }
}
