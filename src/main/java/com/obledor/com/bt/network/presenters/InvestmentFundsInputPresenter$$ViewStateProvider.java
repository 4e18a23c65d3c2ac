/*
 * Moxy view-state provider for InvestmentFundsInputPresenter: each getViewState call returns a new
 * InvestmentFundsInputView$$State instance for the presenter to send its view commands through.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.InvestmentFundsInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InvestmentFundsInputPresenter$$ViewStateProvider extends ViewStateProvider {
    public InvestmentFundsInputPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InvestmentFundsInputView$$State();
    }
}
