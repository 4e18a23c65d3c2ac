/*
 * Declares the two top-up outcomes a screen handles: success with the transaction response, or
 * failure with a message and error object.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface MobileTopupView extends BaseView {
    void onTopUpSuccess(GenericTransactionResponse middlewareTransactionResponse);

    void onTopUpFailed(String message, ErrorObj error);
}
