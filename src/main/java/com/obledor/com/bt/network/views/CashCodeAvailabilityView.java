/*
 * Declares the callbacks a screen receives after a cash code availability check: the response on
 * success or a message on failure, each marked to run once rather than on every reattach.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CashCodeAvailabilityView extends BaseView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetCashCodeAvailabilitySuccess(CashCodeAvailabilityResponse response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetCashCodeAvailabilityFailed(String message);


}
