/*
 * Supplies presenter injection for the genericEMSResourcePresenter field of
 * ScheduleWithNotificationFragment. It lists one field binder, which creates a new
 * GenericEMSResourcePresenter on request and assigns the presenter it is handed to the fragment
 * field.
 */
package com.obledor.com.bt.btprivate.payments.simplePayments.ui;

import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ScheduleWithNotificationFragment$$PresentersBinder extends PresenterBinder<ScheduleWithNotificationFragment> {

	@Override
	public List<PresenterField<? super ScheduleWithNotificationFragment>> getPresenterFields() {
		List<PresenterField<? super ScheduleWithNotificationFragment>> list = new ArrayList<>(1);
		list.add(new GenericEMSResourcePresenterBinder());
		return list;
	}

	public class GenericEMSResourcePresenterBinder extends PresenterField<ScheduleWithNotificationFragment> {

		public GenericEMSResourcePresenterBinder(){
			super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
		}

		@Override
		public void bind(ScheduleWithNotificationFragment target, MvpPresenter presenter) {
			// The field has package access, which is why this binder must sit in the same package
			// to assign it.
			target.genericEMSResourcePresenter = (GenericEMSResourcePresenter) presenter;
		}

		@Override
		public MvpPresenter<?> providePresenter(ScheduleWithNotificationFragment target) {
			return new GenericEMSResourcePresenter();
		}
	}
}
