/*
 * Gives Moxy a fresh TwoFactorAuthenticationView$$State whenever the two-factor authentication
 * presenter asks for its view state.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.TwoFactorAuthenticationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TwoFactorAuthenticationPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() { return new TwoFactorAuthenticationView$$State(); }
}
