/*
 * Gives Moxy the view-state object for AliasAvailableCredentialsPresenter, building a new
 * AliasAvailableCredentialsView$$State each time it is asked.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.AliasAvailableCredentialsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AliasAvailableCredentialsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AliasAvailableCredentialsView$$State();
    }
}
