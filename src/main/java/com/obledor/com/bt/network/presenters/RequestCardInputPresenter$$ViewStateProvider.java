/*
 * Supplies Moxy with the view state for RequestCardInputPresenter, building a new
 * RequestCardInputView$$State on each call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.RequestCardInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RequestCardInputPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RequestCardInputView$$State();
  }
}
