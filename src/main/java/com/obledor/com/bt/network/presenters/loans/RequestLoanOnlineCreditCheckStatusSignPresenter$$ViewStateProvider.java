/*
 * Returns a new RequestLoanOnlineCreditCheckStatusSignView$$State whenever Moxy asks for the view
 * state of RequestLoanOnlineCreditCheckStatusSignPresenter.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditCheckStatusSignView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RequestLoanOnlineCreditCheckStatusSignPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RequestLoanOnlineCreditCheckStatusSignView$$State();
    }
}
