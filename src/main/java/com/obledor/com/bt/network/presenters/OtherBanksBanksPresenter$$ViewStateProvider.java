/*
 * Supplies the Moxy view state for OtherBanksBanksPresenter, returning a new
 * OtherBanksBanksView$$State each time one is requested.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.OtherBanksBanksView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OtherBanksBanksPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OtherBanksBanksView$$State();
    }
}
