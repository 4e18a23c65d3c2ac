/*
 * Supplies the Moxy view state for the step-three presenter, building a new
 * WesternUnionSendMoneyStep3View$$State on each getViewState call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.WesternUnionSendMoneyStep3View$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WesternUnionSendMoneyStep3Presenter$$ViewStateProvider extends ViewStateProvider
{
	@Override
	public MvpViewState<? extends MvpView> getViewState()
	{
		return new WesternUnionSendMoneyStep3View$$State();
	}
}
