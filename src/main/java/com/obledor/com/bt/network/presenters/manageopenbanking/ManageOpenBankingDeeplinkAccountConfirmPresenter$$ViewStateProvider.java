/*
 * Supplies the Moxy view state for the deeplink account confirmation presenter, returning a new
 * ManageOpenBankingDeeplinkAccountConfirmView$$State on each getViewState call.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingDeeplinkAccountConfirmView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ManageOpenBankingDeeplinkAccountConfirmPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManageOpenBankingDeeplinkAccountConfirmView$$State();
    }

}
