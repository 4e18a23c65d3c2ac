/*
 * Outcome callbacks for buying or redeeming investment funds: a transaction response on success,
 * or an error message plus an error object on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface BuyRedeemInvestmentFundsView extends BaseView {

    void onBuyRedeemInvFundsSuccess(GenericTransactionResponse response);

    void onBuyRedeemInvFundsFailed(String errorMessage, ErrorObj error);

}
