/*
 * Supplies Moxy with the view state for ChangeContactInputPresenter: each getViewState call
 * returns a new ChangeContactInputView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ChangeContactInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeContactInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeContactInputView$$State();
    }
}
