/*
 * Callbacks for the investment funds input screen: a list of fund items on success, a message and
 * ErrorObj on failure, and an update carrying fund amount, currency and total investment as
 * strings.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsResponse;

import java.util.List;

public interface InvestmentFundsInputView extends BaseView {

    void onGetInvestmentFundsSuccess(List<InvestmentFundsResponse.InvestmentFundItem> investmentFundsList);

    void onGetInvestmentFundsFailed(String message, ErrorObj errorObj);

    void updateTotalInvestmentValue(String fundAmount, String fundCurrency, String totalInvestmentAmount);
}
