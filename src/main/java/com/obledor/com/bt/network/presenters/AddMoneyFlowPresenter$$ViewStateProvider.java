/*
 * Tells Moxy which view state to use: each call to getViewState returns a new
 * AddMoneyFlowView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.AddMoneyFlowView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AddMoneyFlowPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AddMoneyFlowView$$State();
    }
}
