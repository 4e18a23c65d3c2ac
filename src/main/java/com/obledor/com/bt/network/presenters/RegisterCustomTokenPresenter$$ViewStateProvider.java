/*
 * Supplies Moxy with the view state for RegisterCustomTokenPresenter, building a new
 * RegisterCustomTokenView$$State on each call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.RegisterCustomTokenView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RegisterCustomTokenPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RegisterCustomTokenView$$State();
  }
}
