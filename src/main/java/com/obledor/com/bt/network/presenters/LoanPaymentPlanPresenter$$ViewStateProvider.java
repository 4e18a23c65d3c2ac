/*
 * Supplies Moxy with the view state for LoanPaymentPlanPresenter, returning a new
 * LoanPaymentPlanInputView$$State object on every getViewState call.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.com.bt.network.views.LoanPaymentPlanInputView$$State;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LoanPaymentPlanPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new LoanPaymentPlanInputView$$State();
	}
}
