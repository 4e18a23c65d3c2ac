/*
 * Provides Moxy with the view state for RequestLoanOnlineCreditConfirmOfferPresenter, always a new
 * RequestLoanOnlineCreditConfirmOfferView$$State per getViewState call.
 */
package com.obledor.com.bt.network.presenters.loans;

import com.obledor.com.bt.network.views.loans.RequestLoanOnlineCreditConfirmOfferView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RequestLoanOnlineCreditConfirmOfferPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RequestLoanOnlineCreditConfirmOfferView$$State();
    }
}
