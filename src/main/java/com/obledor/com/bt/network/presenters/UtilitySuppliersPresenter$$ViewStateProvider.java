/*
 * Gives Moxy a fresh UtilitySuppliersView$$State whenever the utility suppliers presenter asks for
 * its view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.UtilitySuppliersView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class UtilitySuppliersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() { return new UtilitySuppliersView$$State(); }
}
