/*
 * Moxy view-state provider for InternalTransferPresenter: each getViewState call returns a new
 * InternalTransferView$$State instance for the presenter to send its view commands through.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.InternalTransferView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InternalTransferPresenter$$ViewStateProvider extends ViewStateProvider {
    public InternalTransferPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InternalTransferView$$State();
    }
}
