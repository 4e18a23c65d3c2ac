/*
 * Supplies the Moxy view state for the authorizations presenter; each getViewState call returns a
 * new ManageOpenBankingAuthorizationsView$$State through which presenter commands reach the
 * attached view.
 */
package com.obledor.com.bt.network.presenters.manageopenbanking;

import com.obledor.com.bt.network.views.manageopenbanking.ManageOpenBankingAuthorizationsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ManageOpenBankingAuthorizationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManageOpenBankingAuthorizationsView$$State();
    }

}
