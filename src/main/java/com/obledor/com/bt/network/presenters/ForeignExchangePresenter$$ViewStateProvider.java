/*
 * Supplies the Moxy view state for ForeignExchangePresenter: each getViewState call returns a new
 * ForeignExchangeView$$State, through which the presenter sends its commands to the view.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.ForeignExchangeView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({
    "CanBeFinal",
    "UnnecessaryLocalVariable",
    "ClassHasNoToStringMethod",
    "ParameterCanBeLocal"
})
public class ForeignExchangePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ForeignExchangeView$$State();
  }
}
