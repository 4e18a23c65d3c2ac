/*
 * Supplies the Moxy view state for GenericDetailsSendEmailPresenter: getViewState returns a new
 * GenericDetailsSendEmailView$$State on every call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.GenericDetailsSendEmailView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({
    "CanBeFinal",
    "UnnecessaryLocalVariable",
    "ClassHasNoToStringMethod",
    "ParameterCanBeLocal"
})
public class GenericDetailsSendEmailPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GenericDetailsSendEmailView$$State();
  }
}
