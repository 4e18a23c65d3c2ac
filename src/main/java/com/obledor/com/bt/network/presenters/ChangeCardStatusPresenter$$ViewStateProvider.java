/*
 * Supplies Moxy with the view state for ChangeCardStatusPresenter: each getViewState call returns
 * a new ChangeCardStatusView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ChangeCardStatusView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeCardStatusPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeCardStatusView$$State();
    }
}
