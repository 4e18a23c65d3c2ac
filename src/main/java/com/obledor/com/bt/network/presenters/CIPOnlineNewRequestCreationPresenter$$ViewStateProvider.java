/*
 * Supplies Moxy with a new CIPOnlineNewRequestCreationView$$State whenever the view state for
 * CIPOnlineNewRequestCreationPresenter is needed.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CIPOnlineNewRequestCreationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CIPOnlineNewRequestCreationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CIPOnlineNewRequestCreationView$$State();
    }
}
