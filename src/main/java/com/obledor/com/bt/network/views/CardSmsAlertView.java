/*
 * Declares the card SMS alert screen's callbacks: a GenericTransactionResponse on success, or a
 * message with an ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface CardSmsAlertView extends BaseView {

    void onGetCardSmsAlertSuccess(GenericTransactionResponse genericTransactionResponse);

    void onGetCardSmsAlertFailed(String message, ErrorObj errorObj);

}
