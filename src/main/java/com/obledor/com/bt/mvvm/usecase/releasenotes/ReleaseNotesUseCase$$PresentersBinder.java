/*
 * Tells Moxy how to fill the single presenter field of ReleaseNotesUseCase. The one descriptor
 * that getPresenterFields returns creates a ReleaseNotesPresenter through providePresenter, and
 * bind stores the presenter it is handed into the use case's field.
 */
package com.obledor.com.bt.mvvm.usecase.releasenotes;

import com.obledor.android.core.features.presenters.releaseNotes.ReleaseNotesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ReleaseNotesUseCase$$PresentersBinder extends PresenterBinder<ReleaseNotesUseCase> {

    @Override
    public List<PresenterField<? super ReleaseNotesUseCase>> getPresenterFields() {
        List<PresenterField<? super ReleaseNotesUseCase>> result = new ArrayList<>(1);

        result.add(new ReleaseNotesPresenterBinder());
        return result;
    }

    public class ReleaseNotesPresenterBinder extends PresenterField<ReleaseNotesUseCase> {
        public ReleaseNotesPresenterBinder() {
            // The string names the field that bind assigns, and the class sets the presenter type
            // for this descriptor.
            super("releaseNotesPresenter", null, ReleaseNotesPresenter.class);
        }

        @Override
        public void bind(ReleaseNotesUseCase target, MvpPresenter presenter) {
            // Relies on the field staying non-private and in this package, and on the presenter
            // being a ReleaseNotesPresenter.
            target.releaseNotesPresenter = (ReleaseNotesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ReleaseNotesUseCase ignored) {
            // The use case is not consulted; each call builds a fresh presenter.
            return new ReleaseNotesPresenter();
        }
    }
}
