/*
 * Declares the outcomes of a card request: success with a GenericTransactionResponse, or failure
 * with a message and an ErrorObj.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

public interface RequestCardView extends BaseView {
    void onRequestCardSuccess(GenericTransactionResponse response);
    void onRequestCardFailed(String error, ErrorObj errorObj);
}
