/*
 * Declares the two results of the creation request for this screen: a GenericTransactionResponse
 * on success, or a message with an ErrorObj on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface WesternUnionSendMoneyCreationView extends BaseView {

    void onWesternUnionSendMoneyCreationSuccess(GenericTransactionResponse transactionResponse);

    void onWesternUnionSendMoneyCreationFail(String message, ErrorObj error);
}
