/*
 * Supplies Moxy with the view state for SchedulePaymentListPresenter; every getViewState call
 * returns a new SchedulePaymentListView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.SchedulePaymentListView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SchedulePaymentListPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SchedulePaymentListView$$State();
    }
}
