/*
 * Declares the callbacks for a cardless withdrawal request: one receives the
 * GenericTransactionResponse on success and one receives a message on failure, and each is marked
 * to run once.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface CardlessWithdrawalView extends BaseView{
    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetCardlessWithdrawalSuccess(GenericTransactionResponse response);

    @StateStrategyType(OneExecutionStateStrategy.class)
    void onGetCardlessWithdrawalFailed(String message);
}
