/*
 * Supplies the view state for the deposit simulator presenter: each getViewState call returns a
 * new DepositSimulatorView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.DepositSimulatorView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DepositSimulatorPresenter$$ViewStateProvider extends ViewStateProvider {
    public DepositSimulatorPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new DepositSimulatorView$$State();
    }
}
