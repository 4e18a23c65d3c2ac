/*
 * Gives Moxy the view-state object for AggregationPresenter, building a new AggregationView$$State
 * each time it is asked.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.AggregationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AggregationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AggregationView$$State();
    }
}
