/*
 * Gives Moxy the view state for step one of receive money: each getViewState call returns a new
 * WesternUnionReceiveMoneyStep1View$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.WesternUnionReceiveMoneyStep1View$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class WesternUnionReceiveMoneyStep1Presenter$$ViewStateProvider extends ViewStateProvider {

  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new WesternUnionReceiveMoneyStep1View$$State();
  }
}
