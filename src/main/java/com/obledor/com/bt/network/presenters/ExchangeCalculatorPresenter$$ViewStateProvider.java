/*
 * Supplies Moxy with a new ExchangeCalculatorView$$State each time it asks for the view state that
 * ExchangeCalculatorPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ExchangeCalculatorView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ExchangeCalculatorPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExchangeCalculatorView$$State();
    }
}
