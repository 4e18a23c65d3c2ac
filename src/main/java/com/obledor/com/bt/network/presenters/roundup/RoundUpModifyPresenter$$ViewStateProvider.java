/*
 * Supplies Moxy with a new RoundUpModifyView$$State on each getViewState call, so the presenter's
 * view commands are recorded and replayed.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.com.bt.network.views.roundup.RoundUpModifyView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RoundUpModifyPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new RoundUpModifyView$$State();
    }
}
