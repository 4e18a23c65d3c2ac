/*
 * Supplies the Moxy view state for GetPinCommissionPresenter: getViewState returns a new
 * GetPinCommissionView$$State on every call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.GetPinCommissionView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({
    "CanBeFinal",
    "UnnecessaryLocalVariable",
    "ClassHasNoToStringMethod",
    "ParameterCanBeLocal"
})
public class GetPinCommissionPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GetPinCommissionView$$State();
  }
}
