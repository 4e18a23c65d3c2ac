/*
 * Supplies the Moxy view state for the saving deposit account screen. Each getViewState call
 * returns a new CreateSavingDepositAccountView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CreateSavingDepositAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateSavingDepositAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CreateSavingDepositAccountView$$State baseState = new CreateSavingDepositAccountView$$State();
        return baseState;
    }
}
