/*
 * Supplies a new CardSmsAlertView$$State each time Moxy asks for the view state that backs the
 * card SMS alert presenter.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CardSmsAlertView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardSmsAlertPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardSmsAlertView$$State();
    }
}
