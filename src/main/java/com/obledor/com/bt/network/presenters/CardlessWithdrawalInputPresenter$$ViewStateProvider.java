/*
 * Supplies a new CardlessWithdrawalInputView$$State each time Moxy asks for the view state that
 * backs the cardless withdrawal input presenter.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CardlessWithdrawalInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardlessWithdrawalInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardlessWithdrawalInputView$$State();
    }
}
