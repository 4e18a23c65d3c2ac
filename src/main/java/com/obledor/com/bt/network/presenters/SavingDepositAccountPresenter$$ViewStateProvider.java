/*
 * Supplies Moxy with the view state for SavingDepositAccountPresenter; every getViewState call
 * returns a new SavingDepositAccountView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.SavingDepositAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SavingDepositAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SavingDepositAccountView$$State();
    }
}
