/*
 * Supplies Moxy with a new GenericItemsByTableNameView$$State whenever a view state is requested
 * for GenericItemsByTableNamePresenter.
 */
package com.obledor.com.bt.network.presenters.ciphistory;

import com.obledor.com.bt.network.views.GenericItemsByTableNameView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GenericItemsByTableNamePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GenericItemsByTableNameView$$State();
    }
}
