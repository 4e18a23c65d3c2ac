/*
 * Supplies the Moxy view state for the cross-currency transfer input presenter; each getViewState
 * call returns a new SameBankCrossCurrencyTransferInputView$$State.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.SameBankCrossCurrencyTransferInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SameBankTransferCrossCurrencyInputPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SameBankCrossCurrencyTransferInputView$$State();
    }
}
