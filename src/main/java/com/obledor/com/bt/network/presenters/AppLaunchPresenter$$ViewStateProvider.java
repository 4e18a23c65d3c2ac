/*
 * Gives Moxy the view-state object for AppLaunchPresenter, building a new AppLaunchView$$State
 * each time it is asked.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.AppLaunchView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AppLaunchPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AppLaunchView$$State();
    }
}
