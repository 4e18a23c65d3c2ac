package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.MobileTopUpInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy a fresh MobileTopUpInputView$$State, which records view commands and replays them to
 * attached views.
 */
public class MobileTopUpInputPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MobileTopUpInputView$$State();
    }
}
