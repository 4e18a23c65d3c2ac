/*
 * Tells the Moxy presenter framework which presenters the funds units fragment holds and how to
 * fill them. getPresenterFields returns one field descriptor for each presenter this fragment
 * declares, followed by the descriptors its parent input fragment reports. Each descriptor can
 * create its presenter on demand and then assign it to the matching fragment field.
 */
package com.obledor.com.bt.btprivate.investments;

import com.obledor.android.core.features.presenters.contents.ContentGroupPresenter;
import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.TransactionLimitsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class FundsUnitsFragment$$PresentersBinder extends PresenterBinder<FundsUnitsFragment> {

	@Override
	public List<PresenterField<? super FundsUnitsFragment>> getPresenterFields() {
		// The capacity of 3 covers only this fragment's own presenters; the addAll below grows the
		// list with the parent's entries, so the fragment is bound to its own presenters and to
		// every field the parent binder reports.
		List<PresenterField<? super FundsUnitsFragment>> presenters = new ArrayList<>(3);
		presenters.add(new ContentPresenterBinder());
		presenters.add(new TransactionLimitsPresenterBinder());
		presenters.add(new GenericEMSResourcePresenterBinder());
		presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
		return presenters;
	}

	/**
	 * Descriptor for the content presenter, registered under a tag equal to the fragment's field
	 * name. The other two inner classes follow the same pattern for their presenters.
	 */
	public class ContentPresenterBinder extends PresenterField<FundsUnitsFragment> {
		public ContentPresenterBinder() {
			super("contentPresenter", null, ContentGroupPresenter.class);
		}

		@Override
		public void bind(FundsUnitsFragment target, MvpPresenter presenter) {
			target.contentPresenter = (ContentGroupPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FundsUnitsFragment target) {
			return new ContentGroupPresenter();
		}
	}

	public class TransactionLimitsPresenterBinder extends PresenterField<FundsUnitsFragment> {
		public TransactionLimitsPresenterBinder() {
			super("transactionLimitsPresenter", null, TransactionLimitsPresenter.class);
		}

		@Override
		public void bind(FundsUnitsFragment target, MvpPresenter presenter) {
			target.transactionLimitsPresenter = (TransactionLimitsPresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FundsUnitsFragment target) {
			return new TransactionLimitsPresenter();
		}
	}

	public class GenericEMSResourcePresenterBinder extends PresenterField<FundsUnitsFragment> {
		public GenericEMSResourcePresenterBinder() {
			super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
		}

		@Override
		public void bind(FundsUnitsFragment target, MvpPresenter presenter) {
			target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(FundsUnitsFragment target) {
			return new GenericEMSResourcePresenter();
		}
	}
}
