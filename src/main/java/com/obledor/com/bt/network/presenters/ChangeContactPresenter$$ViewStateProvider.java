/*
 * Supplies Moxy with the view state for ChangeContactPresenter: each getViewState call returns a
 * new ChangeContactView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ChangeContactView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangeContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ChangeContactView$$State();
    }
}
