/*
 * Tells Moxy how to create the presenter for the declarations step and hand it to the fragment.
 * getPresenterFields returns one field descriptor. Its providePresenter builds a new presenter,
 * and its bind stores that presenter in the fragment's
 * requestLoanOnlineCreditDeclarationsPresenter field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditDeclarationsPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepDeclarationsFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepDeclarationsFragment> {

    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepDeclarationsFragment>> getPresenterFields() {
        // Sized for the single presenter field that this fragment declares.
        List<PresenterField<? super RequestLoanOnlineCreditFlowStepDeclarationsFragment>> presenterFields = new ArrayList(1);
        presenterFields.add(new RequestLoanOnlineCreditFlowStepDeclarationsFragment$$PresentersBinder.RequestLoanOnlineCreditDeclarationsPresenterBinder());
        return presenterFields;
    }

    public class RequestLoanOnlineCreditDeclarationsPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepDeclarationsFragment> {
        public RequestLoanOnlineCreditDeclarationsPresenterBinder() {
            // The tag matches the fragment field's name, the null argument leaves the presenter id
            // unset, and the class gives the presenter type this field holds.
            super("requestLoanOnlineCreditDeclarationsPresenter", (String)null, RequestLoanOnlineCreditDeclarationsPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditFlowStepDeclarationsFragment target, MvpPresenter presenter) {
            // The cast holds because providePresenter in this binder only creates this presenter
            // type.
            target.requestLoanOnlineCreditDeclarationsPresenter = (RequestLoanOnlineCreditDeclarationsPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepDeclarationsFragment target) {
            // Built with no arguments, so the new presenter takes nothing from the target
            // fragment.
            return new RequestLoanOnlineCreditDeclarationsPresenter();
        }
    }
}
