/*
 * Declares callbacks for fetching customer details: success receives the nested Result object, and
 * failure receives a message and an error.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;

public interface ApplyForInvestmentfundsInputView extends BaseView {
    void onGetCustomerDetailsSuccess(CustomerDetailsResponse.Result response);

    void onGetCustomerDetailsFailed(String message, ErrorObj error);
}
