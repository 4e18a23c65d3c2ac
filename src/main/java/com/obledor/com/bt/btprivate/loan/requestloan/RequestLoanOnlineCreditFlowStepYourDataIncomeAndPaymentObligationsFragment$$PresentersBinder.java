/*
 * Connects the income and payment obligations fragment to its single customer presenter through
 * Moxy. getPresenterFields returns a one-element list. That element creates a
 * RequestLoanOnlineCreditCustomerPresenter through providePresenter, and bind then writes it into
 * the fragment's package-private requestLoanOnlineCreditCustomerPresenter field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCustomerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment> {
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field this fragment declares.
        List<PresenterField<? super RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment$$PresentersBinder.RequestLoanOnlineCreditCustomerPresenterBinder());
        return presenters;
    }

    /**
     * Describes the fragment's requestLoanOnlineCreditCustomerPresenter field to Moxy: its tag,
     * its presenter class, and how to create and assign it.
     */
    public class RequestLoanOnlineCreditCustomerPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment> {
        public RequestLoanOnlineCreditCustomerPresenterBinder() {
            // The tag string matches the fragment's field name, the second argument is passed as
            // null, and the class tells Moxy which presenter type this field holds.
            super("requestLoanOnlineCreditCustomerPresenter", null, RequestLoanOnlineCreditCustomerPresenter.class);
        }

        public void bind(RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment target, MvpPresenter presenter) {
            // The cast works because providePresenter below returns this presenter type for this
            // field.
            target.requestLoanOnlineCreditCustomerPresenter = (RequestLoanOnlineCreditCustomerPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepYourDataIncomeAndPaymentObligationsFragment target) {
            return new RequestLoanOnlineCreditCustomerPresenter();
        }
    }
}
