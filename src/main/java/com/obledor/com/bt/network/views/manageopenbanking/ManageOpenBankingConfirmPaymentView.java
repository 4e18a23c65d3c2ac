/*
 * Declares the success and failure callbacks for a payment confirmation, delivered once each
 * through the one-shot strategy named on the interface.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericItemListResult;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface ManageOpenBankingConfirmPaymentView extends BaseView {
    void onConfirmSuccess(GenericItemListResult result);
    void onConfirmFail(String message);
}
