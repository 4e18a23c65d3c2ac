/*
 * Supplies the Moxy view state for the account details and balance confirmation presenter,
 * returning a new ManageOpenBankingConfirmAccountDetailsBalanceView$$State on every getViewState
 * call.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingConfirmAccountDetailsBalanceView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ManageOpenBankingConfirmAccountDetailsBalancePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManageOpenBankingConfirmAccountDetailsBalanceView$$State();
    }

}
