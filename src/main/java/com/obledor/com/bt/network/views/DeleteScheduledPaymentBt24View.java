/*
 * Declares what a screen hears after a scheduled-payment delete: a success with the transaction
 * response, or a failure naming the service and its error.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface DeleteScheduledPaymentBt24View extends BaseView {
    void onDeleteScheduledPaymentBt24Success(GenericTransactionResponse response);

    void onDeleteScheduledPaymentBt24Fail(String serviceName, ErrorObj error);
}
