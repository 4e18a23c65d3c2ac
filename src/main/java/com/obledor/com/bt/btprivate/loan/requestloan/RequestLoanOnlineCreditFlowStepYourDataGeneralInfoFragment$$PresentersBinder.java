/*
 * Connects the loan-step fragment to its customer presenter for the Moxy library.
 * getPresenterFields lists one field handler. That handler creates a
 * RequestLoanOnlineCreditCustomerPresenter and writes it into the fragment's
 * requestLoanOnlineCreditCustomerPresenter field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCustomerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment> {

    public class RequestLoanOnlineCreditCustomerPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment> {
        public RequestLoanOnlineCreditCustomerPresenterBinder() {
            super("requestLoanOnlineCreditCustomerPresenter", null, RequestLoanOnlineCreditCustomerPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment target, MvpPresenter presenter) {
            // The presenter is cast without a check, so only a
            // RequestLoanOnlineCreditCustomerPresenter may be passed here.
            target.requestLoanOnlineCreditCustomerPresenter = (RequestLoanOnlineCreditCustomerPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment target) {
            // Each call builds a new presenter, and the target fragment is not read.
            return new RequestLoanOnlineCreditCustomerPresenter();
        }

    }

    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment>> getPresenterFields() {
        // A new one-element list is built on every call.
        List<PresenterField<? super RequestLoanOnlineCreditFlowStepYourDataGeneralInfoFragment>> presenterFields = new ArrayList<>(1);
        presenterFields.add(new RequestLoanOnlineCreditCustomerPresenterBinder());
        return presenterFields;
    }

}
