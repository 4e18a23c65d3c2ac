/*
 * Tells Moxy how to supply and attach the single presenter of the sign fragment.
 * getPresenterFields returns a one-entry list holding one binder. That binder's providePresenter
 * creates a new RequestLoanOnlineCreditSignPresenter, and its bind stores the presenter it is
 * handed in the fragment's requestLoanOnlineCreditSignPresenter field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditSignPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepSignFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepSignFragment> {
    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepSignFragment>> getPresenterFields() {
        List<PresenterField<? super RequestLoanOnlineCreditFlowStepSignFragment>> result = new ArrayList<>(1);
        
        result.add(new RequestLoanOnlineCreditSignPresenterBinder());
        return result;
    }

    public class RequestLoanOnlineCreditSignPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepSignFragment> {

        public RequestLoanOnlineCreditSignPresenterBinder() {
            // The tag string matches the fragment's field name, and the null second argument
            // leaves the presenter id unset.
            super("requestLoanOnlineCreditSignPresenter", null, RequestLoanOnlineCreditSignPresenter.class);
        }

        @Override public void bind(RequestLoanOnlineCreditFlowStepSignFragment target, MvpPresenter presenter) {
            // The cast expects the presenter made by providePresenter; a presenter of any other
            // class would throw ClassCastException here.
            target.requestLoanOnlineCreditSignPresenter = (RequestLoanOnlineCreditSignPresenter) presenter;
        }

        @Override public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepSignFragment target) {
            return new RequestLoanOnlineCreditSignPresenter();
        }
    }
}
