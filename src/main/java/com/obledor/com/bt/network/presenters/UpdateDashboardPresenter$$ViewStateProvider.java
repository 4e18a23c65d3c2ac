/*
 * Gives Moxy a fresh UpdateDashboardView$$State whenever the dashboard update presenter needs its
 * view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.UpdateDashboardView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UpdateDashboardPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() { return new UpdateDashboardView$$State(); }
}
