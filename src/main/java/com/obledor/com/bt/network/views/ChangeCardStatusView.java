/*
 * Declares the callbacks for changing a card's status: a GenericTransactionResponse on success, or
 * a message and an ErrorObj on failure, each marked to run only once per call.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ChangeCardStatusView extends BaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetChangeCardStatusSuccess(GenericTransactionResponse response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetChangeCardStatusFailed(String message,ErrorObj errorObj);
}
