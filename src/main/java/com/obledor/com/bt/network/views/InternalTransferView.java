/*
 * Callbacks for an internal transfer: the full retrofit Response wrapping a
 * GenericTransactionResponse on success, or a message on failure.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Response;

public interface InternalTransferView extends BaseView {

    void onGetInternalTransferSuccess(Response<GenericTransactionResponse> responseObjectResponse);

    void onGetInternalTransferFailed(String message);
}
