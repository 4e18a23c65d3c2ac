/*
 * Supplies the Moxy view state for GDPRPresenter: getViewState returns a new GDPRView$$State on
 * every call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.GDPRView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({
    "CanBeFinal",
    "UnnecessaryLocalVariable",
    "ClassHasNoToStringMethod",
    "ParameterCanBeLocal"
})
public class GDPRPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GDPRView$$State();
  }
}
