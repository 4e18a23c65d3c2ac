/*
 * Moxy view-state provider for SameBankTransferInputPresenter. getViewState builds a new
 * SameBankTransferInputView$$State on every call, so the provider itself holds no state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.SameBankTransferInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SameBankTransferInputPresenter$$ViewStateProvider extends ViewStateProvider {


    public SameBankTransferInputPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
       return new SameBankTransferInputView$$State();
    }
}
