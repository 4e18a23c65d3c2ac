/*
 * Tells the Moxy library which view state object to use: every call to getViewState builds and
 * returns a new AboutView$$State.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.AboutView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AboutPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AboutView$$State();
    }
}
