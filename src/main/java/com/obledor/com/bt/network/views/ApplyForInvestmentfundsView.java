/*
 * Callbacks for an investment-fund application's outcome: a transaction response on success, an
 * error message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface ApplyForInvestmentfundsView extends BaseView {
    void onApplyForInvFundsSuccess(GenericTransactionResponse response);

    void onApplyForInvFundsFailed(String errorMessage);
}
