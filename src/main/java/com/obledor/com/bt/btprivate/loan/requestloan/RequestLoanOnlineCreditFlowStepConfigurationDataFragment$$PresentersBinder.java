/*
 * Moxy presenter binder for the loan configuration fragment, handing the library two
 * PresenterField entries: one for the configure presenter, one for the simulate presenter. For
 * each entry, providePresenter builds a fresh presenter with no arguments, and bind casts the
 * presenter it receives and stores it straight into the matching fragment field. Because these
 * assignments reach the fields directly from another class, the fragment's presenter fields must
 * stay non-private. Each entry is registered under a string tag equal to the fragment field's
 * name.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditConfigurePresenter;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditSimulatePresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepConfigurationDataFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepConfigurationDataFragment> {
    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepConfigurationDataFragment>> getPresenterFields() {
        // Capacity 2 matches the two entries added; configure is listed before simulate, and the
        // list is returned in that order.
        List<PresenterField<? super RequestLoanOnlineCreditFlowStepConfigurationDataFragment>> presenters = new ArrayList<>(2);

        presenters.add(new RequestLoanOnlineCreditConfigurePresenterBinder());
        presenters.add(new LoanOnlineCreditSimulatePresenterBinder());
        return presenters;
    }

    public class LoanOnlineCreditSimulatePresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepConfigurationDataFragment> {
        public LoanOnlineCreditSimulatePresenterBinder() {
            // Tag string, a null second argument and the class of the presenter this entry
            // creates.
            super("loanOnlineCreditSimulatePresenter", null, RequestLoanOnlineCreditSimulatePresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditFlowStepConfigurationDataFragment target, MvpPresenter presenter) {
            // The cast is unchecked; a presenter of any other class than the one providePresenter
            // returns would make it throw ClassCastException.
            target.loanOnlineCreditSimulatePresenter = (RequestLoanOnlineCreditSimulatePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepConfigurationDataFragment target) {
            return new RequestLoanOnlineCreditSimulatePresenter();
        }
    }

    public class RequestLoanOnlineCreditConfigurePresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepConfigurationDataFragment> {
        public RequestLoanOnlineCreditConfigurePresenterBinder() {
            super("requestLoanOnlineCreditConfigurePresenter", null, RequestLoanOnlineCreditConfigurePresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditFlowStepConfigurationDataFragment target, MvpPresenter presenter) {
            target.requestLoanOnlineCreditConfigurePresenter = (RequestLoanOnlineCreditConfigurePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepConfigurationDataFragment target) {
            return new RequestLoanOnlineCreditConfigurePresenter();
        }
    }
}
