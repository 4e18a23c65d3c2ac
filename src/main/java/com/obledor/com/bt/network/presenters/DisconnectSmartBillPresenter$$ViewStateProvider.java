/*
 * Supplies Moxy with a new DisconnectSmartBillView$$State each time it asks for the view state
 * that DisconnectSmartBillPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.DisconnectSmartBillView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DisconnectSmartBillPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DisconnectSmartBillView$$State();
    }
}
