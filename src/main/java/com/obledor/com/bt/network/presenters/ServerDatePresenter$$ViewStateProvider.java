/*
 * Supplies the Moxy view state for the server date presenter, returning a new
 * ServerDateView$$State on every call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ServerDateView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ServerDatePresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ServerDateView$$State();
    }
}
