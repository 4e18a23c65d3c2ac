/*
 * Tells Moxy about the one presenter field of OverrideMessagesCounterPresenter: getPresenterFields
 * returns a one-element list holding PresenterBinder, whose providePresenter builds a
 * MessagesCounterPresenter and whose bind stores the presenter Moxy hands back into the target's
 * presenter field.
 */
package com.obledor.com.bt.network.presenters.override.messages;

import com.obledor.android.core.features.presenters.messagesCounter.MessagesCounterPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.presenter.PresenterField;

public class OverrideMessagesCounterPresenter$$PresentersBinder extends moxy.PresenterBinder<OverrideMessagesCounterPresenter> {
    @Override
    public List<PresenterField<? super OverrideMessagesCounterPresenter>> getPresenterFields() {
        ArrayList<PresenterField<? super OverrideMessagesCounterPresenter>> presenters = new ArrayList<>(1);

        presenters.add(new PresenterBinder());

        return presenters;
    }

    public class PresenterBinder extends PresenterField<OverrideMessagesCounterPresenter> {

        public PresenterBinder() {
            super("presenter", null, MessagesCounterPresenter.class);
        }

        @Override
        public void bind(OverrideMessagesCounterPresenter target, MvpPresenter presenter) {
            // The cast holds because providePresenter only returns MessagesCounterPresenter; the
            // field is package-private, so this class in the same package can write it directly.
            target.presenter = (MessagesCounterPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OverrideMessagesCounterPresenter target) {
            return new MessagesCounterPresenter();
        }
    }
}
