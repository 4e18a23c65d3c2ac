/*
 * Supplies the Moxy view state for IbanPdfPresenter: getViewState returns a new IbanPdfView$$State
 * on every call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.IbanPdfView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

@SuppressWarnings({
    "CanBeFinal",
    "UnnecessaryLocalVariable",
    "ClassHasNoToStringMethod",
    "ParameterCanBeLocal"
})
public class IbanPdfPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IbanPdfView$$State();
  }
}
