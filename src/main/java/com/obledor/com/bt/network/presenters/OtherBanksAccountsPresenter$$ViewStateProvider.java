/*
 * Supplies the Moxy view state for OtherBanksAccountsPresenter, returning a new
 * OtherBanksAccountsView$$State each time one is requested.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.OtherBanksAccountsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OtherBanksAccountsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OtherBanksAccountsView$$State();
    }
}
