/*
 * Supplies Moxy with a new SmartBillGetCommissionView$$State on each getViewState call, so the
 * presenter's view commands are recorded and replayed.
 */
package com.obledor.com.bt.network.presenters.smartbill;

import com.obledor.com.bt.network.views.smartbill.SmartBillGetCommissionView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SmartBillGetCommissionPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SmartBillGetCommissionView$$State();
    }
}
