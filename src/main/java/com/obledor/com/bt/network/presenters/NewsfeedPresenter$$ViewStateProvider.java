/*
 * Supplies the Moxy view state for NewsfeedPresenter, returning a new NewsfeedView$$State each
 * time one is requested.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.NewsfeedView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NewsfeedPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NewsfeedView$$State();
    }
}
