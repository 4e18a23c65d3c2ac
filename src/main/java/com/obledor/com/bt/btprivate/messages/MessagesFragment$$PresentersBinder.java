/*
 * Moxy binder declaring that MessagesFragment has one presenter field. It creates a fresh
 * MessagesTypesPresenter when one is needed and writes that instance into the fragment's
 * messagesTypesPresenter field.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.features.presenters.messages.MessagesTypesPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

// Generated for moxy
public class MessagesFragment$$PresentersBinder extends PresenterBinder<MessagesFragment> {

    public class MessagesTypesPresenterBinder extends PresenterField<MessagesFragment> {
        public MessagesTypesPresenterBinder() {
            super("messagesTypesPresenter", null, MessagesTypesPresenter.class);
        }

        @Override
        public void bind(MessagesFragment target, MvpPresenter presenter) {
            // This direct assignment needs the fragment field to be non-private and in this
            // package.
            target.messagesTypesPresenter = (MessagesTypesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesFragment target) {
            return new MessagesTypesPresenter();
        }

    }

    @Override
    public List<PresenterField<? super MessagesFragment>> getPresenterFields() {
        List<PresenterField<? super MessagesFragment>> presenters = new ArrayList<>(1);
        presenters.add(new MessagesTypesPresenterBinder());
        return presenters;
    }
}
