/*
 * Supplies Moxy with the view state for BT24ActivationStatusPresenter; each call returns a fresh
 * BT24ActivationView$$State.
 */
package com.obledor.com.bt.network.presenters.bt24activation.login;

import com.obledor.com.bt.network.views.BT24ActivationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BT24ActivationStatusPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new BT24ActivationView$$State();
	}
}
