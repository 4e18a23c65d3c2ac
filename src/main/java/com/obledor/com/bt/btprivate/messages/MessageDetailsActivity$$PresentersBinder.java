/*
 * Tells the Moxy library which presenters MessageDetailsActivity has. It binds the activity's own
 * MessagesTypesPresenter and then appends the fields declared for SessionActivity, so the
 * base-class presenters are handled too. The inner binder builds a new MessagesTypesPresenter and
 * assigns it to the activity field.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;
import com.obledor.com.bt.SessionActivity$$PresentersBinder;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessageDetailsActivity$$PresentersBinder extends PresenterBinder<MessageDetailsActivity> {
    @Override
    public List<PresenterField<? super MessageDetailsActivity>> getPresenterFields() {
        // Capacity 1 only sizes the list to start with; it grows as the SessionActivity fields are
        // appended.
        List<PresenterField<? super MessageDetailsActivity>> presenters = new ArrayList<>(1);

        presenters.add(new MessagesTypesPresenterBinder());
        // Appending the SessionActivity fields lets one binder cover presenters declared in both
        // the class and its base class.
        presenters.addAll(new SessionActivity$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class MessagesTypesPresenterBinder extends PresenterField<MessageDetailsActivity> {
        public MessagesTypesPresenterBinder() {
            super("messagesTypesPresenter", null, MessagesTypesPresenter.class);
        }

        @Override
        public void bind(MessageDetailsActivity target, MvpPresenter presenter) {
            target.messagesTypesPresenter = (MessagesTypesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsActivity target) {
            return new MessagesTypesPresenter();
        }
    }

}
