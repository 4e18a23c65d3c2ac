/*
 * Supplies the Moxy view state for the payment confirmation presenter, returning a new
 * ManageOpenBankingConfirmPaymentView$$State every time getViewState is called.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingConfirmPaymentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ManageOpenBankingConfirmPaymentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManageOpenBankingConfirmPaymentView$$State();
    }

}
