/*
 * Declares the success and failure callbacks for a payment-status lookup; the failure side
 * receives both a message and an error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentStatusResponse;

public interface AddMoneyPaymentStatusView extends BaseView {
    void onGetPaymentStatusSuccess(AddMoneyGetPaymentStatusResponse response);

    void onGetPaymentStatusFail(String message, ErrorObj error);
}
