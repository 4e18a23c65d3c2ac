/*
 * Supplies the view state for the cut-off presenter: each getViewState call builds and returns a
 * new CutOffView$$State, so no instance is shared between calls.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CutOffView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CutOffPresenter$$ViewStateProvider extends ViewStateProvider {
    public CutOffPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new CutOffView$$State();
    }
}
