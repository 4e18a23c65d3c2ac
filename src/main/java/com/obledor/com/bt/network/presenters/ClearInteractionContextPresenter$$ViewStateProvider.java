/*
 * Supplies the view state object for ClearInteractionContextPresenter by returning a new
 * ClearInteractionContextView$$State.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ClearInteractionContextView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ClearInteractionContextPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new state instance.
        return new ClearInteractionContextView$$State();
    }
}
