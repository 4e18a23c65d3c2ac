/*
 * Supplies Moxy with the view state for KidDepositAccountPresenter, returning a new
 * KidDepositAccountView$$State object on every getViewState call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.KidDepositAccountView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class KidDepositAccountPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new KidDepositAccountView$$State();
	}
}
