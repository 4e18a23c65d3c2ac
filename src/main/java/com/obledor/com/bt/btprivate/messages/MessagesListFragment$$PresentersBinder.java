/*
 * Binds the two presenters that MessagesListFragment declares with @InjectPresenter into its
 * fields through the moxy PresenterBinder contract. getPresenterFields hands moxy one
 * PresenterField per presenter. For each, providePresenter builds a new presenter and bind casts
 * it and stores it into the matching package-private field of the fragment.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.features.presenters.messages.MessageDeletePresenter;
import com.obledor.android.core.features.presenters.messages.MessagesListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesListFragment$$PresentersBinder extends PresenterBinder<MessagesListFragment> {
    @Override
    public List<PresenterField<? super MessagesListFragment>> getPresenterFields() {
        // Capacity 2 matches the two fields added below, listed with the list presenter first and
        // the delete presenter second.
        List<PresenterField<? super MessagesListFragment>> list = new ArrayList<>(2);
        list.add(new MessagesListPresenterBinder());
        list.add(new MessageDeletePresenterBinder());
        return list;
    }

    /**
     * Bind presenter 'messageDeletePresenter' of type 'com.obledor.android.core.features.presenters.messages.MessageDeletePresenter' to field 'messageDeletePresenter' in MessagesListFragment
     */
    public class MessageDeletePresenterBinder extends PresenterField<MessagesListFragment> {
        public MessageDeletePresenterBinder() {
            // The field name goes in as the first argument, next to the presenter class that
            // providePresenter must return.
            super("messageDeletePresenter", null, MessageDeletePresenter.class);
        }

        @Override
        public void bind(MessagesListFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter handed in is the MessageDeletePresenter built
            // by providePresenter below.
            target.messageDeletePresenter = (MessageDeletePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesListFragment delegated) {
            // A fresh presenter is made on each call; the fragment argument is not read.
            return new MessageDeletePresenter();
        }
    }

    /**
     * Bind presenter 'messagesListPresenter' of type 'com.obledor.android.core.features.presenters.messages.MessagesListPresenter' to field 'messagesListPresenter' in MessagesListFragment
     */
    public class MessagesListPresenterBinder extends PresenterField<MessagesListFragment> {
        public MessagesListPresenterBinder() {
            super("messagesListPresenter", null, MessagesListPresenter.class);
        }

        @Override
        public void bind(MessagesListFragment target, MvpPresenter presenter) {
            // Writes straight into the fragment's package-private field, which has no access
            // modifier for this reason.
            target.messagesListPresenter = (MessagesListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(MessagesListFragment delegated) {
            return new MessagesListPresenter();
        }
    }
}
