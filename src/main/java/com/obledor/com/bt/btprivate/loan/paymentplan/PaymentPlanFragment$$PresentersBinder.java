/*
 * Tells Moxy how to fill PaymentPlanFragment's presenter field. getPresenterFields returns one
 * field binder for LoanPaymentPlanPresenter together with the binders that
 * NewGenericInputFragment's binder reports. Each binder creates its presenter in providePresenter
 * and stores it in the fragment in bind.
 */
package com.obledor.com.bt.btprivate.loan.paymentplan;

import com.obledor.com.bt.btprivate.transactions.NewGenericInputFragment$$PresentersBinder;
import com.obledor.com.bt.network.presenters.LoanPaymentPlanPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class PaymentPlanFragment$$PresentersBinder extends PresenterBinder<PaymentPlanFragment> {
    @Override
    public List<PresenterField<? super PaymentPlanFragment>> getPresenterFields() {
        // A raw list, so binders typed for the parent fragment can sit next to this one. The
        // capacity of 5 only sizes the list at the start and does not limit how many binders it
        // holds.
        List presenters = new ArrayList(5);
        presenters.add(new PaymentPlanFragment$$PresentersBinder.LoanPaymentPlanPresenterBinder());
        // The inherited presenters of NewGenericInputFragment are bound too.
        presenters.addAll(new NewGenericInputFragment$$PresentersBinder().getPresenterFields());
        return presenters;
    }

    public class LoanPaymentPlanPresenterBinder extends PresenterField<PaymentPlanFragment> {
        @Override
        public void bind(PaymentPlanFragment target, MvpPresenter presenter) {
            // The cast holds because the presenter is of the class named in this binder's
            // constructor.
            target.loanPaymentPlanPresenter = (LoanPaymentPlanPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PaymentPlanFragment delegateTarget) {
            return new LoanPaymentPlanPresenter();
        }

        public LoanPaymentPlanPresenterBinder() {
            // The first argument is the name of the fragment field that bind writes.
            super("loanPaymentPlanPresenter", null, LoanPaymentPlanPresenter.class);
        }
    }
}
