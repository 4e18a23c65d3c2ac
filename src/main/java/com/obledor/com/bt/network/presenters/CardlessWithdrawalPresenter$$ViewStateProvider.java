/*
 * Supplies a new CardlessWithdrawalView$$State each time Moxy asks for the view state that backs
 * the cardless withdrawal presenter.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CardlessWithdrawalView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardlessWithdrawalPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardlessWithdrawalView$$State();
    }
}
