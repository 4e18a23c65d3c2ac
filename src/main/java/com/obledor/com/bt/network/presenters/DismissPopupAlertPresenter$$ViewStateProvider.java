/*
 * Supplies Moxy with a new DismissPopupAlertView$$State each time it asks for the view state that
 * DismissPopupAlertPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.DismissPopupAlertView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DismissPopupAlertPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DismissPopupAlertView$$State();
    }
}
