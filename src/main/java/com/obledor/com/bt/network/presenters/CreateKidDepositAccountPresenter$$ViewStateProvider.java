/*
 * Supplies the Moxy view state for the kid deposit account screen. Each getViewState call returns
 * a new CreateKidDepositAccountView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CreateKidDepositAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateKidDepositAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CreateKidDepositAccountView$$State baseState = new CreateKidDepositAccountView$$State();
        return baseState;
    }
}
