/*
 * Supplies Moxy with a new FailedLoginsView$$State each time it asks for the view state that
 * FailedLoginsPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.FailedLoginsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FailedLoginsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FailedLoginsView$$State();
    }
}
