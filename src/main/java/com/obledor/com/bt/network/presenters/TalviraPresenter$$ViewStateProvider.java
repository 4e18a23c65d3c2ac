package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.TalviraInsightsView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Gives Moxy the view state for TalviraPresenter, with a new instance on each call.
 */
public class TalviraPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TalviraInsightsView$$State();
  }
}
