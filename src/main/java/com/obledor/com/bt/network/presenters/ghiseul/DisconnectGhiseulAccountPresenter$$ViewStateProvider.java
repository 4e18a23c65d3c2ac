/*
 * Supplies Moxy with a new DisconnectGhiseulAccountView$$State whenever a view state is requested
 * for DisconnectGhiseulAccountPresenter.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.com.bt.network.views.ghiseul.DisconnectGhiseulAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DisconnectGhiseulAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DisconnectGhiseulAccountView$$State();
    }
}
