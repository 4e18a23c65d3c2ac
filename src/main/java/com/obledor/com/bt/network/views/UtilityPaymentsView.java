/*
 * View contract for utility payment screens: a success with a GenericTransactionResponse, or a
 * failure with a message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface UtilityPaymentsView extends BaseView {

    void onUtilityPaymentsSuccess(GenericTransactionResponse result);

    void onUtilityPaymentsFailed(String message, ErrorObj error);
}
