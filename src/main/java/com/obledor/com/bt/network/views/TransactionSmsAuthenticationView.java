/*
 * Declares the callbacks a presenter uses to report whether sending a token succeeded: a message
 * on success, and a message plus an ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface TransactionSmsAuthenticationView extends BaseView {

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onSendSmsTokenSuccess(String message);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onSendSmsTokenFailed(String errorMessage, ErrorObj e);
}
