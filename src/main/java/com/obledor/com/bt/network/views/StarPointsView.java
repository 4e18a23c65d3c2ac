/*
 * Declares the callbacks a presenter uses to report a transfer's outcome, on top of the loading
 * calls inherited from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface StarPointsView extends BaseView {

    /**
     * One-execution means a result reported while detached is shown once, on the next attach.
     */
    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onTransferSuccess(GenericTransactionResponse response);

    @StateStrategyType(value = OneExecutionStateStrategy.class)
    void onTransferFailed(String errorMessage, ErrorObj e);
}
