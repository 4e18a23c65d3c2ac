/*
 * Supplies Moxy with the view state for the pay-tax presenter by returning a new
 * GhiseulPayTaxView$$State on each call.
 */
package com.obledor.com.bt.network.presenters.ghiseul;

import com.obledor.com.bt.network.views.ghiseul.GhiseulPayTaxView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class GhiseulPayTaxPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GhiseulPayTaxView$$State();
  }
}
