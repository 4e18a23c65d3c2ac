/*
 * Declares the success and failure callbacks for confirming account details or a balance check,
 * each delivered once through the annotated one-shot strategy.
 */
package com.obledor.com.bt.network.views.manageopenbanking;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericItemListResult;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface ManageOpenBankingConfirmAccountDetailsBalanceView extends BaseView {
    void onConfirmSuccess(GenericItemListResult result);
    void onConfirmFail(String message);
}
