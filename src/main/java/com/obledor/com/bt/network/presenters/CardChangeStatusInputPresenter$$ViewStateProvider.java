/*
 * Supplies a new CardChangeStatusInputView$$State whenever Moxy asks this presenter for a view
 * state, so each presenter gets its own state object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CardChangeStatusInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CardChangeStatusInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CardChangeStatusInputView$$State();
    }
}
