/*
 * Gives Moxy the view state for the vignette presenter: each getViewState call returns a new
 * VignetteTransactionView$$State instance.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.VignetteTransactionView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

// Generated code from Moxy. Do not modify!
public class VignettePresenter$$ViewStateProvider extends ViewStateProvider {

  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new VignetteTransactionView$$State();
  }
}
