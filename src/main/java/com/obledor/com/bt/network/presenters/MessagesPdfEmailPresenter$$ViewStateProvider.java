package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.MessagesPdfEmailView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy a fresh MessagesPdfEmailView$$State, which records view commands and replays them to
 * attached views.
 */
public class MessagesPdfEmailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessagesPdfEmailView$$State();
    }
}
