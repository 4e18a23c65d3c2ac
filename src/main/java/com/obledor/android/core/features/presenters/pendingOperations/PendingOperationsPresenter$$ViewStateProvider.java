/*
 * Supplies Moxy with a view state for PendingOperationsPresenter by creating a new
 * PendingOperationsView$$State on every getViewState call.
 */
package com.obledor.android.core.features.presenters.pendingOperations;

import com.obledor.android.core.features.views.pendingOperations.PendingOperationsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PendingOperationsPresenter$$ViewStateProvider extends ViewStateProvider  {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new PendingOperationsView$$State();
  }
}
