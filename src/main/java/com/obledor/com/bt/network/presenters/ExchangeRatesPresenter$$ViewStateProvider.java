/*
 * Supplies Moxy with a new ExchangeRatesView$$State each time it asks for the view state that
 * ExchangeRatesPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ExchangeRatesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ExchangeRatesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExchangeRatesView$$State();
    }
}
