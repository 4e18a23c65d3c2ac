/*
 * Tells Moxy how to create the single insurance presenter used by the loan request insurance step
 * fragment and how to attach it to that fragment. Moxy reads the field descriptors from
 * getPresenterFields. It calls providePresenter on the descriptor to get a new
 * RequestLoanOnlineCreditInsurancePresenter, then calls bind to store that presenter in the
 * fragment's injected field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditInsurancePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepInsuranceDataFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepInsuranceDataFragment> {
    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepInsuranceDataFragment>> getPresenterFields() {
        // Capacity 1 matches the one presenter field the fragment declares.
        List<PresenterField<? super RequestLoanOnlineCreditFlowStepInsuranceDataFragment>> presenters = new ArrayList<>(1);

        presenters.add(new RequestLoanOnlineCreditInsurancePresenterBinder());
        return presenters;
    }

    public class RequestLoanOnlineCreditInsurancePresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepInsuranceDataFragment> {
        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepInsuranceDataFragment target) {
            return new RequestLoanOnlineCreditInsurancePresenter();
        }

        @Override
        public void bind(RequestLoanOnlineCreditFlowStepInsuranceDataFragment target, MvpPresenter presenter) {
            // The cast holds because this descriptor's providePresenter only ever creates this
            // presenter type.
            target.requestLoanOnlineCreditInsurancePresenter = (RequestLoanOnlineCreditInsurancePresenter) presenter;
        }

        public RequestLoanOnlineCreditInsurancePresenterBinder() {
            // The first argument is the tag, set to the name of the fragment field that bind
            // writes; the last gives Moxy the presenter class.
            super("requestLoanOnlineCreditInsurancePresenter", null, RequestLoanOnlineCreditInsurancePresenter.class);
        }
    }
}
