/*
 * Declares how a presenter reports the result of fetching minimum amounts: either a map of string
 * keys to BigDecimal values, or a failure with a message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.math.BigDecimal;
import java.util.HashMap;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface TransactionLimitsView extends BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetMinimumAmountSuccess(HashMap<String, BigDecimal> response);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onGetMinimumAmountFail(String errorMessage, ErrorObj e);
}
