/*
 * Callbacks for a screen that submits a simple payment: the GenericTransactionResponse on success,
 * or a message with an ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface SimplePaymentView extends BaseView {
    void onSimplePaymentSuccess(GenericTransactionResponse genericTransactionResponse);

    void onSimplePaymentFailed(String message, ErrorObj error);
}
