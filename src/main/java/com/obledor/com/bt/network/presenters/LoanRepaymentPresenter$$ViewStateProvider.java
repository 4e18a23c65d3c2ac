/*
 * Supplies Moxy with the view state for LoanRepaymentPresenter, returning a new
 * LoanRepaymentView$$State object on every getViewState call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.LoanRepaymentView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoanRepaymentPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new LoanRepaymentView$$State();
	}
}
