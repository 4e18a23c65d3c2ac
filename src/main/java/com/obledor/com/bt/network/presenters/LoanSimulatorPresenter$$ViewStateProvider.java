/*
 * Supplies Moxy with the view state for LoanSimulatorPresenter; each getViewState call returns a
 * new LoanSimulatorView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.LoanSimulatorView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoanSimulatorPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoanSimulatorView$$State();
    }
}
