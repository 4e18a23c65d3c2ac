/*
 * Tells the Moxy library how to give DeleteMessagesFragment its MessageDeletePresenter.
 * getPresenterFields returns a list with a single field binder. That binder's providePresenter
 * builds a new presenter, and its bind stores the presenter into the fragment's field.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class DeleteMessagesFragment$$PresentersBinder extends PresenterBinder<DeleteMessagesFragment> {
    @Override
    public List<PresenterField<? super DeleteMessagesFragment>> getPresenterFields() {
        List<PresenterField<? super DeleteMessagesFragment>> presenters = new ArrayList<>(1);

        presenters.add(new MessageDeletePresenterBinder());
        return presenters;
    }

    public class MessageDeletePresenterBinder extends PresenterField<DeleteMessagesFragment> {
        public MessageDeletePresenterBinder() {
            // The tag names the field being filled, null is passed as the presenter id, and the
            // class gives the presenter type this field expects.
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(DeleteMessagesFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter for this field only ever builds a
            // MessageDeletePresenter. The fragment field must not be private for this assignment
            // to compile.
            target.messageDeletePresenter = (MessageDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(DeleteMessagesFragment target) {
            return new MessageDeletePresenter();
        }
    }

}
