/*
 * Tells the presenter library how to fill the two presenter fields of MessagesNewMessageFragment.
 * getPresenterFields returns one binder per field. Each binder builds a new presenter in
 * providePresenter, and bind stores the presenter it is handed into the matching field.
 */
package com.obledor.com.bt.btprivate.messages;

import com.obledor.android.core.features.presenters.messages.MessageSendPresenter;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class MessagesNewMessageFragment$$PresentersBinder extends PresenterBinder<MessagesNewMessageFragment> {
	public class MessageSendPresenterBinder extends PresenterField<MessagesNewMessageFragment>
	{
		public MessageSendPresenterBinder()
		{
			// The first argument matches the name of the field this binder fills, and the last
			// gives the presenter class it serves.
			super("messageSendPresenter", null, MessageSendPresenter.class);
		}

		@Override
		public void bind(MessagesNewMessageFragment target, MvpPresenter presenter)
		{
			// The fragment field must stay at least package-visible, because this nested binder
			// assigns it directly.
			target.messageSendPresenter = (MessageSendPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MessagesNewMessageFragment target)
		{
			return new MessageSendPresenter();
		}
	}

	public class GenericEMSResourcePresenterBinder extends PresenterField<MessagesNewMessageFragment>
	{
		public GenericEMSResourcePresenterBinder()
		{
			super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
		}

		@Override
		public void bind(MessagesNewMessageFragment target, MvpPresenter presenter)
		{
			target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(MessagesNewMessageFragment target)
		{
			return new GenericEMSResourcePresenter();
		}
	}

	@Override
	public List<PresenterField<? super MessagesNewMessageFragment>> getPresenterFields() {
		// Capacity 2 matches the two binders added below; a third injected presenter needs its own
		// binder added here.
		List<PresenterField<? super MessagesNewMessageFragment>> presenters = new ArrayList<>(2);
		presenters.add(new MessageSendPresenterBinder());
		presenters.add(new GenericEMSResourcePresenterBinder());
		return presenters;
	}

}
