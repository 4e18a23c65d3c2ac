/*
 * Supplies Moxy with a new BuyRedeemInvestmentFundsView$$State each time the view state for
 * BuyRedeemInvestmentFundsPresenter is requested.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.BuyRedeemInvestmentFundsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BuyRedeemInvestmentFundsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BuyRedeemInvestmentFundsView$$State();
    }
}
