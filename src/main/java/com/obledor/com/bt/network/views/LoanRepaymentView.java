/*
 * Declares the two outcomes a loan repayment screen handles: success with a transaction response,
 * or failure with a message plus an error object. The loading calls come from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface LoanRepaymentView extends BaseView {

    void onLoanRepaymentSuccess(GenericTransactionResponse response);

    /**
     * Both the text and the error object are passed, so the screen can use either one.
     */
    void onLoanRepaymentFailed(String message, ErrorObj error);
}
