/*
 * Supplies the Moxy view state for NegotiatedDepositPresenter, returning a new
 * NegotiatedDepositView$$State each time one is requested.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.NegotiatedDepositView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NegotiatedDepositPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NegotiatedDepositView$$State();
    }
}
