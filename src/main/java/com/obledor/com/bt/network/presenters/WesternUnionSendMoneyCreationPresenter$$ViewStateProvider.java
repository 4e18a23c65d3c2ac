/*
 * Supplies the Moxy view state for the send-money creation presenter, building a new
 * WesternUnionSendMoneyCreationView$$State on each getViewState call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.WesternUnionSendMoneyCreationView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WesternUnionSendMoneyCreationPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new WesternUnionSendMoneyCreationView$$State();
	}
}
