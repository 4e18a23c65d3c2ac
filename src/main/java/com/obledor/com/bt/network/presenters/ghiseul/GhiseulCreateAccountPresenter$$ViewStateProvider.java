/*
 * Supplies Moxy with a new GhiseulCreateAccountView$$State whenever a view state is requested for
 * GhiseulCreateAccountPresenter.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.com.bt.network.views.ghiseul.GhiseulCreateAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GhiseulCreateAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new GhiseulCreateAccountView$$State();
    }
}
