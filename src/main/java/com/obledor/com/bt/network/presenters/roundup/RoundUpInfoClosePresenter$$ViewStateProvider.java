/*
 * Gives Moxy a new RoundUpInfoCloseAccountView$$State on every getViewState call, matching the
 * view type that RoundUpInfoClosePresenter drives.
 */
package com.obledor.com.bt.network.presenters.roundup;

import com.obledor.com.bt.network.views.roundup.RoundUpInfoCloseAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RoundUpInfoClosePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new RoundUpInfoCloseAccountView$$State();
  }
}
