/*
 * Declares the callbacks for a card PIN change request: a GenericTransactionResponse on success,
 * or a message plus an ErrorObj on failure, each marked for one-time delivery.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ChangeCardPinView extends BaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetChangeCardPinSuccess(GenericTransactionResponse response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetChangeCardPinFailed(String message,ErrorObj errorObj);
}
