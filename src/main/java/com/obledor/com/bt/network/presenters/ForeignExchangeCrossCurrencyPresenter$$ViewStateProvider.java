/*
 * Supplies Moxy with a new ForeignExchangeView$$State each time it asks for the view state that
 * ForeignExchangeCrossCurrencyPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ForeignExchangeView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ForeignExchangeCrossCurrencyPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ForeignExchangeView$$State();
    }
}
