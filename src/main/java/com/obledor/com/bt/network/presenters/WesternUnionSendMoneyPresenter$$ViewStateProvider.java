/*
 * Supplies the Moxy view state for the send-money presenter, building a new
 * WesternUnionSendMoneyView$$State on each getViewState call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.WesternUnionSendMoneyView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WesternUnionSendMoneyPresenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new WesternUnionSendMoneyView$$State();
	}
}
