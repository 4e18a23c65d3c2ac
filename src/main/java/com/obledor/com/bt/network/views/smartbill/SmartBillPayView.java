/*
 * Adds two invoice payment outcomes to BaseView; both use OneExecutionStateStrategy, so each
 * success or failure is shown once and not repeated when a view reattaches.
 */
package com.obledor.com.bt.network.views.smartbill;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface SmartBillPayView extends BaseView
{
	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void onInvoicePaySuccess(GenericTransactionResponse response);

	@StateStrategyType(value = OneExecutionStateStrategy.class)
	void onInvoicePayFail(String description);
}
