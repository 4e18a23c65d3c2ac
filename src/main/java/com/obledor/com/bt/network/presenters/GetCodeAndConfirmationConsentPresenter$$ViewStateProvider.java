/*
 * Supplies the Moxy view state for GetCodeAndConfirmationConsentPresenter: getViewState returns a
 * new GetCodeAndConfirmationConsentView$$State on every call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.GetCodeAndConfirmationConsentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({
    "CanBeFinal",
    "UnnecessaryLocalVariable",
    "ClassHasNoToStringMethod",
    "ParameterCanBeLocal"
})
public class GetCodeAndConfirmationConsentPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new GetCodeAndConfirmationConsentView$$State();
  }
}
