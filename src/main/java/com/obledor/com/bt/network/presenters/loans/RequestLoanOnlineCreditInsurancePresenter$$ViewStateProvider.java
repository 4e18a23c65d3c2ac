/*
 * Supplies Moxy with the view state for the credit insurance presenter, a fresh
 * RequestLoanOnlineCreditInsuranceView$$State each time one is asked for.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditInsuranceView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings("ALL")
public class RequestLoanOnlineCreditInsurancePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new instance, so no recorded view commands are shared between
        // presenters.
        return new RequestLoanOnlineCreditInsuranceView$$State();
    }
}
