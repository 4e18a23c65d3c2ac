/*
 * Submits an internal transfer and reports the transaction response to a listener.
 * makeInternalTransfer builds the call on the session's project endpoint with the caller's headers
 * and caching switched off. It then runs the call through executeTask with this object as the
 * callback. onTaskSuccess and onTaskFailed pass the full Response, or the message and error
 * object, straight to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.InternalTransferRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class InternalTransferModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    /**
     * Package-private and assigned in the constructor; both callbacks dereference it, so it must
     * be non-null when a task finishes.
     */
    InternalTransferListener listener;

    public InternalTransferModel(InternalTransferListener listener) {
        this.listener = listener;
    }


    public void makeInternalTransfer(int id, HashMap<String, String> mHeaders, InternalTransferRequest request) {
        // The caching argument is fixed to false, so callers of this method cannot turn caching on
        // for a transfer. The request object is sent as given.
        Call<GenericTransactionResponse> call = NetworkService.createCustomService(mHeaders, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).makeInternalTransfer(request);
        executeTask(id, call, this, GenericTransactionResponse.class);
    }


    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // The listener gets the complete Response, so it can check the status as well as read the
        // body.
        listener.onGetInternalTransferSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetInternalTransferFailed(message, errorObj);
    }

    public interface InternalTransferListener {
        void onGetInternalTransferSuccess(Response<GenericTransactionResponse> response);

        void onGetInternalTransferFailed(String message, ErrorObj errorObj);

    }
}
