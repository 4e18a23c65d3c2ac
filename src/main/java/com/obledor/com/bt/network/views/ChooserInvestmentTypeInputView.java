/*
 * Screen callbacks for fetching investment fund types: a Result on success, or a message on
 * failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.InvestmentFundsTypesResponse;

public interface ChooserInvestmentTypeInputView extends BaseView {
    void onGetInvestmentTypesSuccess(InvestmentFundsTypesResponse.Result result);

    void onGetInvestmentTypesFailed(String errorMessage);
}
