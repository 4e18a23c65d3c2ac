/*
 * Supplies Moxy with the view state for RequestCardExecutionCorporateIMMPresenter, building a new
 * RequestCardExecutionCorporateIMMView$$State on each call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.RequestCardExecutionCorporateIMMView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RequestCardExecutionCorporateIMMPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RequestCardExecutionCorporateIMMView$$State();
  }
}
