/*
 * Tells the Moxy presenter library which presenter fields the scheduled payments fragment holds,
 * how to create each one and how to assign it. getPresenterFields returns this fragment's own
 * presenter field first, then the fields declared by the parent input fragment's binder, so
 * presenters of both classes get bound to the same instance.
 */
package com.obledor.com.bt.btprivate.payments.scheduledpaymentsbt24;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.ScheduledPaymentsListBt24Presenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class ScheduledPaymentsListBt24Fragment$$PresentersBinder extends PresenterBinder<ScheduledPaymentsListBt24Fragment> {
    @Override
    public List<PresenterField<? super ScheduledPaymentsListBt24Fragment>> getPresenterFields() {
        // The capacity of 1 is only a starting size, and the addAll below grows the list as
        // needed.
        List<PresenterField<? super ScheduledPaymentsListBt24Fragment>> presenters = new ArrayList<>(1);
        presenters.add(new ScheduledPaymentsBt24PresenterBinder());

        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class ScheduledPaymentsBt24PresenterBinder extends PresenterField<ScheduledPaymentsListBt24Fragment> {
        public ScheduledPaymentsBt24PresenterBinder() {
            super("scheduledPaymentsBt24Presenter", null, ScheduledPaymentsListBt24Presenter.class);
        }

        @Override
        public void bind(ScheduledPaymentsListBt24Fragment target, MvpPresenter presenter) {
            // The cast relies on providePresenter below always creating this presenter type.
            target.scheduledPaymentsBt24Presenter = (ScheduledPaymentsListBt24Presenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ScheduledPaymentsListBt24Fragment delegateView) {
            // A new presenter is built on each call, so no presenter is shared between fragments
            // here.
            return new ScheduledPaymentsListBt24Presenter();
        }
    }
}
