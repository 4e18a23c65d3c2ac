/*
 * Supplies Moxy with the view state for MobileTopUpPresenter; each getViewState call returns a new
 * MobileTopupView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.MobileTopupView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MobileTopUpPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MobileTopupView$$State();
    }
}
