/*
 * Moxy uses this binder to create and attach the presenter for the data-confirmation fragment.
 * getPresenterFields reports one field binder. That binder builds a new
 * RequestLoanOnlineCreditConfirmPresenter through providePresenter and writes it into the
 * fragment's requestLoanOnlineCreditConfirmPresenter field through bind.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

import com.obledor.com.bt.network.presenters.loans.RequestLoanOnlineCreditConfirmPresenter;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

public class RequestLoanOnlineCreditStep2ConfirmDataFragment$$PresentersBinder extends PresenterBinder<RequestLoanOnlineCreditStep2ConfirmDataFragment> {
    public List<PresenterField<? super RequestLoanOnlineCreditStep2ConfirmDataFragment>> getPresenterFields() {
        List<PresenterField<? super RequestLoanOnlineCreditStep2ConfirmDataFragment>> result=new ArrayList<>(1);
        // The list has exactly one entry because the fragment has a single @InjectPresenter field.
        result.add(new RequestLoanOnlineCreditConfirmPresenterBinder());
        return result;
    }

    public class RequestLoanOnlineCreditConfirmPresenterBinder extends PresenterField<RequestLoanOnlineCreditStep2ConfirmDataFragment> {
        public RequestLoanOnlineCreditConfirmPresenterBinder() {
            // The first argument is the fragment field's name, and the class argument is the
            // presenter type this binder creates.
            super("requestLoanOnlineCreditConfirmPresenter", null, RequestLoanOnlineCreditConfirmPresenter.class);
        }

        @Override public void bind(RequestLoanOnlineCreditStep2ConfirmDataFragment target, MvpPresenter presenter) {
            // The cast is unchecked; it holds as long as Moxy passes the instance that
            // providePresenter returned.
            target.requestLoanOnlineCreditConfirmPresenter = (RequestLoanOnlineCreditConfirmPresenter)presenter;
        }

        @Override public MvpPresenter<?> providePresenter(RequestLoanOnlineCreditStep2ConfirmDataFragment delegateProvider) {
            return new RequestLoanOnlineCreditConfirmPresenter();
        }
    }
}
