/*
 * Supplies a new CardSmsAlertInputView$$State each time Moxy asks for the view state that backs
 * the card SMS alert input presenter.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CardSmsAlertInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardSmsAlertInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardSmsAlertInputView$$State();
    }
}
