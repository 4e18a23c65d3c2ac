/*
 * Declares the cardless withdrawal input screen's callbacks as success and failure pairs for cash
 * code availability, withdrawal fee and cardless limit; the fee and limit come as strings, and
 * only the limit failure adds an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.CashCodeAvailabilityResponse;

public interface CardlessWithdrawalInputView extends BaseView {

    void onGetCashCodeAvailabilitySuccess(CashCodeAvailabilityResponse cashCodeAvailabilityResponse);

    void onGetCashCodeAvailabilityFailed(String message);

    void onGetFeeCardlessWithdrawalSuccess(String amount);

    void onGetFeeCardlessWithdrawalFailed(String message);

    void onGetLimitCardlessSuccess(String limit);

    void onGetLimitCardlessFailed(String message, ErrorObj errorObj);
}
