/*
 * Supplies Moxy with a new OwnPendingOperationsView$$State on each getViewState call, and the
 * presenter's view commands go through that state object.
 */
package com.obledor.android.core.features.presenters.ownPendingOperations;

import com.obledor.android.core.features.views.ownPendingOperations.OwnPendingOperationsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OwnPendingOperationsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OwnPendingOperationsView$$State();
    }
}
