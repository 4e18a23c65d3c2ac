/*
 * Supplies the Moxy view state for the create-account input screen. Each getViewState call returns
 * a new CreateAccountInputView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.CreateAccountInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateAccountInputPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        CreateAccountInputView$$State baseState = new CreateAccountInputView$$State();
        return baseState;
    }
}
