/*
 * Supplies Moxy with the view state for CIPHistoryPresenter; each call returns a fresh
 * CIPHistoryView$$State.
 */
package com.obledor.com.bt.network.presenters.ciphistory;

import com.obledor.com.bt.network.views.CIPHistoryView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CIPHistoryPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new CIPHistoryView$$State();
	}
}
