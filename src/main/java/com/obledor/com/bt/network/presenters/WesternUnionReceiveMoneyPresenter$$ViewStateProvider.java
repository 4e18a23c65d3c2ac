/*
 * Gives Moxy the view state for the receive-money presenter: each getViewState call returns a new
 * WesternUnionReceiveMoneyView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class WesternUnionReceiveMoneyPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new WesternUnionReceiveMoneyView$$State();
  }
}
