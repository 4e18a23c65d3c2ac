/*
 * Declares the creation outcomes: success with a GenericTransactionResponse, and failure with a
 * message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface WesternUnionReceiveMoneyCreationView extends BaseView {
    void onWesternUnionReceiveMoneyCreationSuccess(GenericTransactionResponse response);

    void onWesternUnionReceiveMoneyCreationFail(String message, ErrorObj error);
}
