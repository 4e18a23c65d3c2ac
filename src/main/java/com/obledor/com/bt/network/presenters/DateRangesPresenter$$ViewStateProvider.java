/*
 * Supplies the view state for the date ranges presenter: each getViewState call returns a new
 * DateRangesView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.DateRangesView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DateRangesPresenter$$ViewStateProvider extends ViewStateProvider {
    public DateRangesPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new DateRangesView$$State();
    }
}
