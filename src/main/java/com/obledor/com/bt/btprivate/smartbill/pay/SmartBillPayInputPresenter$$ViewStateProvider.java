/*
 * Supplies Moxy with the presenter's view state by creating a new SmartBillPayInputView$$State on
 * each call.
 */
package com.obledor.com.bt.btprivate.smartbill.pay;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SmartBillPayInputPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new SmartBillPayInputView$$State();
	}
}
