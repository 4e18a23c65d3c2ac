/*
 * Supplies Moxy with a new BranchesView$$State whenever it asks for the view state behind
 * BranchesPresenter's view commands.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.BranchesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BranchesPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BranchesView$$State();
    }
}
