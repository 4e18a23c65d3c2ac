/*
 * Supplies Moxy with a new InvoicesSmartBillView$$State on each getViewState call, so the
 * presenter's view commands are recorded and replayed.
 */
package com.obledor.com.bt.network.presenters.smartbill.invoices;

import com.obledor.com.bt.network.views.InvoicesSmartBillView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InvoicesSmartBillPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InvoicesSmartBillView$$State();
    }
}
