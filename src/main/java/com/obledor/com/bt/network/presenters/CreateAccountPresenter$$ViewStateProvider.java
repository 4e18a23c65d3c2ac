/*
 * Supplies the Moxy view state for the create-account screen. Each getViewState call returns a new
 * CreateAccountView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CreateAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateAccountPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CreateAccountView$$State baseState = new CreateAccountView$$State();
        return baseState;
    }
}
