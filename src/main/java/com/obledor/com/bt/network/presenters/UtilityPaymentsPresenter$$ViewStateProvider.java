/*
 * Gives Moxy a fresh UtilityPaymentsView$$State whenever the utility payments presenter needs its
 * view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.UtilityPaymentsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UtilityPaymentsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() { return new UtilityPaymentsView$$State(); }
}
