/*
 * Supplies Moxy with the view state for ChangeCardLimitsInputPresenter: each getViewState call
 * returns a new ChangeCardLimitsInputView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ChangeCardLimitsInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeCardLimitsInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeCardLimitsInputView$$State();
    }
}
