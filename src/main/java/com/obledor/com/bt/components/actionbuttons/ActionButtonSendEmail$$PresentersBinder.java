/*
 * Moxy presenter binder for ActionButtonSendEmail that declares one presenter field.
 * providePresenter builds a new EmailDocumentsPresenter whenever Moxy asks for one, and bind
 * assigns the presenter Moxy hands back to the button's package-private emailOperationPresenter
 * field. That field must keep this name and type for the assignment to compile.
 */
package com.obledor.com.bt.components.actionbuttons;

import androidx.annotation.NonNull;

import com.obledor.android.core.features.presenters.email.EmailDocumentsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ActionButtonSendEmail$$PresentersBinder extends PresenterBinder<ActionButtonSendEmail> {

    @NonNull
    @Override
    public List<PresenterField<? super ActionButtonSendEmail>> getPresenterFields() {
        // Capacity 1 matches the single binder added below.
        List<PresenterField<? super ActionButtonSendEmail>> presenters = new ArrayList<>(1);

        presenters.add(new EmailOperationPresenterBinder());
        return presenters;
    }

    /**
     * Presenter binder which helps to bind presenter to target delegate and provide it when target
     * wants it
     */
    public class EmailOperationPresenterBinder extends PresenterField<ActionButtonSendEmail> {

        public EmailOperationPresenterBinder() {
            // Gives Moxy the field name and presenter class; the middle argument is null.
            super("emailOperationPresenter", null, EmailDocumentsPresenter.class);
        }

        @Override
        public void bind(@NonNull ActionButtonSendEmail target,
                         @NonNull MvpPresenter presenter) {
            // Unchecked cast; Moxy passes back the presenter that providePresenter created.
            target.emailOperationPresenter = (EmailDocumentsPresenter) presenter;
        }

        @NonNull
        @Override
        public MvpPresenter<?> providePresenter(@NonNull ActionButtonSendEmail target) {
            // The target is not used, so each instance is built the same way.
            EmailDocumentsPresenter presenter = new EmailDocumentsPresenter();
            return presenter;
        }
    }
}
