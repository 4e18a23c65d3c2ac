/*
 * Gives Moxy the view-state object for ApplyForInvestmentFundsPresenter, building a new
 * ApplyForInvestmentfundsView$$State each time it is asked.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ApplyForInvestmentfundsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ApplyForInvestmentFundsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ApplyForInvestmentfundsView$$State();
    }
}
