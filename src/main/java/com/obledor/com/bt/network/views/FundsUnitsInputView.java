/*
 * Callbacks for a screen that loads customer details and a document. Each request has a success
 * callback with its result (a CustomerDetailsResponse.Result or a document id string) and a
 * failure callback with a message.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.CustomerDetailsResponse;

public interface FundsUnitsInputView extends BaseView {
    void onGetCustomerDetailsSuccess(CustomerDetailsResponse.Result response);

    void onGetCustomerDetailsFailed(String message);

    void onGetDocumentSuccess(String documentId);

    void onGetDocumentFailed(String message);
}
