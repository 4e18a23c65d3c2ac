/*
 * Returns a new RequestLoanOnlineCreditDeclarationsView$$State whenever Moxy needs the view state
 * for RequestLoanOnlineCreditDeclarationsPresenter.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditDeclarationsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RequestLoanOnlineCreditDeclarationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RequestLoanOnlineCreditDeclarationsView$$State();
    }
}
