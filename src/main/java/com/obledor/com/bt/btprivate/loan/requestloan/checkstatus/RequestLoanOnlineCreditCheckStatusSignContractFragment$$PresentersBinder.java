/*
 * Tells Moxy how to supply the one presenter used by the sign-contract fragment.
 * getPresenterFields hands Moxy a field descriptor. That descriptor's providePresenter builds a
 * new presenter, and its bind stores the presenter Moxy returns into the fragment's injected
 * field.
 */
package com.obledor.com.bt.btprivate.loan.requestloan.checkstatus;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditCheckStatusSignPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditCheckStatusSignContractFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditCheckStatusSignContractFragment> {
    @Override
    public List<PresenterField<? super RequestLoanOnlineCreditCheckStatusSignContractFragment>> getPresenterFields() {
        List<PresenterField<? super RequestLoanOnlineCreditCheckStatusSignContractFragment>> list = new ArrayList<>(1);
        // The list holds one entry, matching the fragment's single @InjectPresenter field, so it
        // is sized to 1.
        list.add(new RequestLoanOnlineCreditCheckStatusSignPresenterBinder());
        return list;
    }


    public class RequestLoanOnlineCreditCheckStatusSignPresenterBinder extends PresenterField<RequestLoanOnlineCreditCheckStatusSignContractFragment> {
        public RequestLoanOnlineCreditCheckStatusSignPresenterBinder() {
            // The tag string names the fragment field being bound, and the class argument is the
            // presenter type that field expects.
            super("requestLoanOnlineCreditCheckStatusSignPresenter", null, RequestLoanOnlineCreditCheckStatusSignPresenter.class);
        }

        @Override
        public void bind(RequestLoanOnlineCreditCheckStatusSignContractFragment target, MvpPresenter presenter) {
            // This cast is unchecked and relies on Moxy passing back a presenter of the type
            // declared in the constructor.
            target.requestLoanOnlineCreditCheckStatusSignPresenter = (RequestLoanOnlineCreditCheckStatusSignPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditCheckStatusSignContractFragment target) {
            return new RequestLoanOnlineCreditCheckStatusSignPresenter();
        }
    }

}
