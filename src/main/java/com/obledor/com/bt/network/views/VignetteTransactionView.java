/*
 * Declares the vignette purchase outcomes: success carries a GenericTransactionResponse, and
 * failure carries a message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface VignetteTransactionView extends BaseView {

    void onPurchaseVignetteSuccess(GenericTransactionResponse response);

    void onPurchaseVignetteFailed(String message, ErrorObj errorObj);
}
