/*
 * Supplies the Moxy view state for OtherBanksConsentPresenter, returning a new
 * OtherBanksConsentView$$State each time one is requested.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.OtherBanksConsentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OtherBanksConsentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OtherBanksConsentView$$State();
    }
}
