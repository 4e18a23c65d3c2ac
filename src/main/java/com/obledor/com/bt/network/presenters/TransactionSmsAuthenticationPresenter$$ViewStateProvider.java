/*
 * Gives Moxy a fresh TransactionSmsAuthenticationView$$State whenever the SMS authentication
 * presenter asks for its view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.TransactionSmsAuthenticationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TransactionSmsAuthenticationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() { return new TransactionSmsAuthenticationView$$State(); }
}
