/*
 * Supplies the Moxy framework with the one presenter that the education-and-profession fragment
 * uses. getPresenterFields returns a single field descriptor. Its providePresenter creates a new
 * RequestLoanOnlineCreditCustomerPresenter, and its bind stores that presenter in the fragment's
 * requestLoanOnlineCreditCustomerPresenter field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCustomerPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment> {
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment>> getPresenterFields() {
        // Sized for one entry because the fragment declares exactly one injected presenter.
        ArrayList presenters = new ArrayList(1);
        presenters.add(new RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment$$PresentersBinder.RequestLoanOnlineCreditCustomerPresenterBinder());
        return presenters;
    }

    public class RequestLoanOnlineCreditCustomerPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment> {
        public RequestLoanOnlineCreditCustomerPresenterBinder() {
            // Names the target field and its presenter class and gives no explicit tag, so the
            // field name must match the fragment's field.
            super("requestLoanOnlineCreditCustomerPresenter", (String)null, RequestLoanOnlineCreditCustomerPresenter.class);
        }

        public void bind(RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment target, MvpPresenter presenter) {
            // Moxy hands the presenter over typed as MvpPresenter, so it is cast to the field's
            // type.
            target.requestLoanOnlineCreditCustomerPresenter = (RequestLoanOnlineCreditCustomerPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepYourDataEducationAndProfessionFragment delegateTarget) {
            // Builds a new presenter with no arguments and takes nothing from the fragment.
            return new RequestLoanOnlineCreditCustomerPresenter();
        }
    }
}
