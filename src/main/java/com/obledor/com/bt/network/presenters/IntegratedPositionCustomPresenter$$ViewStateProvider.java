/*
 * Moxy view-state provider for IntegratedPositionCustomPresenter: each getViewState call returns a
 * new IntegratedPositionView$$State instance for the presenter to send its view commands through.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.IntegratedPositionView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class IntegratedPositionCustomPresenter$$ViewStateProvider extends ViewStateProvider {
    public IntegratedPositionCustomPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IntegratedPositionView$$State();
    }
}
