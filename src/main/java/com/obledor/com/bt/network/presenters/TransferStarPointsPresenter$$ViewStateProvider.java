/*
 * Gives Moxy a fresh StarPointsView$$State whenever the star points transfer presenter needs its
 * view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.StarPointsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransferStarPointsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() { return new StarPointsView$$State(); }
}
