/*
 * Supplies Moxy with a new CreateSmartBillView$$State whenever a view state is requested, so
 * CreateSmartBillPresenter's getViewState() calls go through it.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CreateSmartBillView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateSmartBillPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateSmartBillView$$State();
    }
}
