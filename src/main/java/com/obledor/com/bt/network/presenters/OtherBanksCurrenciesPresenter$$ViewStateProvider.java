/*
 * Supplies Moxy with a new OtherBanksCurrenciesView$$State on each call, which holds the view
 * commands for the currencies presenter.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.OtherBanksCurrenciesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OtherBanksCurrenciesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OtherBanksCurrenciesView$$State();
    }
}
