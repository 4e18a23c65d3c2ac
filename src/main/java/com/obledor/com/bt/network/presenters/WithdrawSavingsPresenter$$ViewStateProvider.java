/*
 * Supplies Moxy with the view state for WithdrawSavingsPresenter; each getViewState call returns a
 * fresh WithdrawSavingsView$$State.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.WithdrawSavingsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WithdrawSavingsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WithdrawSavingsView$$State();
    }
}
