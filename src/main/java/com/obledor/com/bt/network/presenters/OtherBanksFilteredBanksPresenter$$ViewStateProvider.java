/*
 * Supplies Moxy with a new OtherBanksBanksView$$State on each call, matching the
 * OtherBanksBanksView type this presenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.OtherBanksBanksView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OtherBanksFilteredBanksPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OtherBanksBanksView$$State();
    }
}
