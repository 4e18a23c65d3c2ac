/*
 * Gives Moxy a new RoundUpCreateAccountView$$State on every getViewState call, to act as the view
 * state of the create-account presenter.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.com.bt.network.views.roundup.RoundUpCreateAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RoundUpCreateAccountPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RoundUpCreateAccountView$$State();
  }
}
