/*
 * Tells Moxy which presenters the loan confirmation fragment needs, how to create each one, and
 * how to hand each instance back to the fragment's matching field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditConfirmOfferPresenter;
import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditOfferPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditFlowStepConfirmationFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditFlowStepConfirmationFragment> {

    /**
     * Returns one field entry per presenter the fragment declares. The list is sized for the two
     * entries added here.
     */
    public List<PresenterField<? super RequestLoanOnlineCreditFlowStepConfirmationFragment>> getPresenterFields() {
        ArrayList list = new ArrayList(2);
        list.add(new LoanOnlineCreditOfferPresenterBinder());
        list.add(new LoanOnlineCreditConfirmOfferPresenterBinder());
        return list;
    }

    public class LoanOnlineCreditConfirmOfferPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepConfirmationFragment> {
        public LoanOnlineCreditConfirmOfferPresenterBinder() {
            super("loanOnlineCreditConfirmOfferPresenter", null, RequestLoanOnlineCreditConfirmOfferPresenter.class);
        }

        /**
         * Writes the presenter into the fragment's package-visible field. The cast relies on the
         * presenter being of the type this entry's providePresenter builds.
         */
        public void bind(RequestLoanOnlineCreditFlowStepConfirmationFragment target, MvpPresenter presenter) {
            target.loanOnlineCreditConfirmOfferPresenter = (RequestLoanOnlineCreditConfirmOfferPresenter)presenter;
        }

        /**
         * Builds a fresh presenter with no arguments. The fragment passed in is not used to
         * configure it.
         */
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepConfirmationFragment delegateTag) {
            return new RequestLoanOnlineCreditConfirmOfferPresenter();
        }
    }

    public class LoanOnlineCreditOfferPresenterBinder extends PresenterField<RequestLoanOnlineCreditFlowStepConfirmationFragment> {
        public LoanOnlineCreditOfferPresenterBinder() {
            super("loanOnlineCreditOfferPresenter", null, RequestLoanOnlineCreditOfferPresenter.class);
        }

        /**
         * Same pattern as the confirm-offer entry. It fills the presenter the fragment uses both
         * to fetch an offer and to confirm the first pay day.
         */
        public void bind(RequestLoanOnlineCreditFlowStepConfirmationFragment target, MvpPresenter presenter) {
            target.loanOnlineCreditOfferPresenter = (RequestLoanOnlineCreditOfferPresenter)presenter;
        }

        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditFlowStepConfirmationFragment delegateTag) {
            return new RequestLoanOnlineCreditOfferPresenter();
        }
    }
}
