/*
 * Supplies Moxy with a new FirstLoginView$$State each time it asks for the view state that
 * FirstLoginPresenter drives.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.FirstLoginView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FirstLoginPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FirstLoginView$$State();
    }
}
