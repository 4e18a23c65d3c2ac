/*
 * Lists the four presenter slots that Moxy fills on MessageDetailsFragment: details, delete, send
 * and PDF/email. Moxy reads the slots from getPresenterFields and calls providePresenter to create
 * a presenter when it needs one. It then passes that presenter to bind, which writes it into the
 * matching package-visible fragment field. Each slot's tag string keeps its presenter apart from
 * the other three.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessageDetailsPresenter;
import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.com.bt.network.presenters.MessagesPdfEmailPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessageDetailsFragment$$PresentersBinder extends PresenterBinder<MessageDetailsFragment> {
    @Override
    public List<PresenterField<? super MessageDetailsFragment>> getPresenterFields() {
        // Sized for the four binders added below, and a new list with new binder instances is
        // built on every call.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new MessageDetailsPresenterBinder());
        arrayList.add(new MessageDeletePresenterBinder());
        arrayList.add(new MessageSendPresenterBinder());
        arrayList.add(new EmailPdfPresenterBinder());
        return arrayList;
    }

    public class MessageDetailsPresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageDetailsPresenterBinder() {
            // The tag names this slot, and the class passed last must match both the object
            // providePresenter builds and the type bind casts to.
            super("messageDetailsPresenter", null, MessageDetailsPresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetails, MvpPresenter mvpPresenter) {
            // The cast holds because providePresenter for this same slot builds a
            // MessageDetailsPresenter, and this assignment is the only way the @InjectPresenter
            // field gets its value.
            messageDetails.messageDetailsPresenter = (MessageDetailsPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetails) {
            // Reads nothing from the fragment, so each presenter built here starts with no state
            // of its own.
            return new MessageDetailsPresenter();
        }
    }

    public class MessageDeletePresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageDeletePresenterBinder() {
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetails, MvpPresenter mvpPresenter) {
            messageDetails.messageDeletePresenter = (MessageDeletePresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetails) {
            return new MessageDeletePresenter();
        }
    }

    public class MessageSendPresenterBinder extends PresenterField<MessageDetailsFragment> {
        public MessageSendPresenterBinder() {
            super("messageSendPresenter", null, MessageSendPresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetails, MvpPresenter mvpPresenter) {
            messageDetails.messageSendPresenter = (MessageSendPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetails) {
            return new MessageSendPresenter();
        }
    }

    public class EmailPdfPresenterBinder extends PresenterField<MessageDetailsFragment> {
        public EmailPdfPresenterBinder() {
            super("emailPdfPresenter", null, MessagesPdfEmailPresenter.class);
        }

        @Override
        public void bind(MessageDetailsFragment messageDetails, MvpPresenter mvpPresenter) {
            // The field name and the presenter class name differ here, so a rename in the fragment
            // must be mirrored in both this line and the tag above.
            messageDetails.emailPdfPresenter = (MessagesPdfEmailPresenter) mvpPresenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessageDetailsFragment messageDetails) {
            return new MessagesPdfEmailPresenter();
        }
    }
}
