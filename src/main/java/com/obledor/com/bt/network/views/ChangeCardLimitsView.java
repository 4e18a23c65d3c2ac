/*
 * Declares the callbacks for submitting a card limit change: a GenericTransactionResponse on
 * success, or a message together with an ErrorObj on failure, each marked to run once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ChangeCardLimitsView extends BaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onChangeLimitSuccess(GenericTransactionResponse response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onChangeLimitFailed(String message,ErrorObj errorObj);

}
