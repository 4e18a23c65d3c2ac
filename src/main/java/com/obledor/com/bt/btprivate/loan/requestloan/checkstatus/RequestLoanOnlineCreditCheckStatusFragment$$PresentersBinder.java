/*
 * Tells the Moxy library how to supply the check-status fragment's single presenter and how to
 * attach it. getPresenterFields returns one field descriptor. Moxy asks that descriptor for a new
 * presenter through providePresenter, then passes it back through bind, which writes it into the
 * fragment's field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan.checkstatus;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCheckStatusPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditCheckStatusFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditCheckStatusFragment> {

    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditCheckStatusFragment>> getPresenterFields() {
        // Capacity one matches the single descriptor added on the next line.
        List<PresenterField<? super RequestLoanOnlineCreditCheckStatusFragment>> presenters = new ArrayList<>(1);
        presenters.add(new RequestLoanOnlineCreditCheckStatusPresenterBinder());
        return presenters;
    }

    public class RequestLoanOnlineCreditCheckStatusPresenterBinder extends PresenterField<RequestLoanOnlineCreditCheckStatusFragment> {
        public RequestLoanOnlineCreditCheckStatusPresenterBinder() {
            // Describes the fragment field by its name and by the presenter type it holds.
            super("requestLoanOnlineCreditCheckStatusPresenter", null, RequestLoanOnlineCreditCheckStatusPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditCheckStatusFragment target, MvpPresenter presenter) {
            // The cast relies on the presenter coming from providePresenter, which only creates
            // this type.
            target.requestLoanOnlineCreditCheckStatusPresenter = (RequestLoanOnlineCreditCheckStatusPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditCheckStatusFragment delegateView) {
            // Each call builds a fresh presenter with no arguments, and the fragment passed in is
            // not used.
            return new RequestLoanOnlineCreditCheckStatusPresenter();
        }
    }
}
