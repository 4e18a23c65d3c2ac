/*
 * Supplies Moxy with the view-state object for the deep-link payment confirmation presenter,
 * building a new ManageOpenBankingDeeplinkPaymentConfirmView$$State on each call.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkPaymentConfirmView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ManageOpenBankingDeeplinkConfirmPaymentPresenter$$ViewStateProvider extends ViewStateProvider
{
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new ManageOpenBankingDeeplinkPaymentConfirmView$$State();
    }
}
