/*
 * Lists the presenter fields that Moxy injects into SchedulePaymentListFragment. These are its own
 * two presenters plus every field reported by the NewGenericInputFragment binder, so presenters
 * declared higher in the hierarchy are also created. Each PresenterField creates its presenter in
 * providePresenter and assigns it to the fragment field in bind.
 */
package com.obledor.com.bt.btprivate.payments.schedulePayments;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.GenericEMSResourcePresenter;
import com.obledor.com.bt.network.presenters.SchedulePaymentListPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class SchedulePaymentListFragment$$PresentersBinder extends PresenterBinder<SchedulePaymentListFragment> {
    public SchedulePaymentListFragment$$PresentersBinder() {
    }

    public List<PresenterField<? super SchedulePaymentListFragment>> getPresenterFields() {
        // The capacity of 2 is only a starting size, and the list grows as the inherited fields
        // are appended.
        List list = new ArrayList<>(2);
        list.add(new SchedulePaymentPresenterBinder());
        list.add(new GenericEMSResourcePresenterBinder());
        // A new parent binder is created on each call, only to read its field list.
        list.addAll((new NewGenericInputFragment$$PresentersBinder()).getPresenterFields());
        return list;
    }

    public class GenericEMSResourcePresenterBinder extends PresenterField<SchedulePaymentListFragment> {
        public GenericEMSResourcePresenterBinder() {
            // The first argument must match the name of the fragment field that bind assigns.
            super("genericEMSResourcePresenter", null, GenericEMSResourcePresenter.class);
        }

        public void bind(SchedulePaymentListFragment fragment, MvpPresenter presenter) {
            // The presenter must be a GenericEMSResourcePresenter, or this cast throws
            // ClassCastException.
            fragment.genericEMSResourcePresenter = (GenericEMSResourcePresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(SchedulePaymentListFragment fragment) {
            return new GenericEMSResourcePresenter();
        }
    }

    public class SchedulePaymentPresenterBinder extends PresenterField<SchedulePaymentListFragment> {
        public SchedulePaymentPresenterBinder() {
            super("schedulePaymentPresenter", null, SchedulePaymentListPresenter.class);
        }

        public void bind(SchedulePaymentListFragment fragment, MvpPresenter presenter) {
            // Same cast rule, applied to SchedulePaymentListPresenter.
            fragment.schedulePaymentPresenter = (SchedulePaymentListPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(SchedulePaymentListFragment fragment) {
            return new SchedulePaymentListPresenter();
        }
    }
}
