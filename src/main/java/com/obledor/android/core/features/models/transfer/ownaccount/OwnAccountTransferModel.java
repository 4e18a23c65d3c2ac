/*
 * Submits a transfer between the user's own accounts and relays the result. The input object
 * supplies the request body, its own extra headers and the component tag. sendOwnAccountTransfer
 * builds the call and passes it to executeTask, which reports back through onTaskSuccess or
 * onTaskFailed on this same object. Those two overrides only pass the result on to the listener
 * stored at construction.
 */
package com.obledor.android.core.features.models.transfer.ownaccount;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.OwnAccountTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestOwnAccountTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OwnAccountTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    private OwnAccountTransferListener listener;

    public OwnAccountTransferModel(OwnAccountTransferListener listener) {
        this.listener = listener;
    }

    public void sendOwnAccountTransfer(boolean useCache, HashMap<String, String> serviceSpecificHeaders, OwnAccountTransferInput ownAccountTransferInput) {
        // The input is read again for its headers and component tag, so it must be non-null.
        RequestOwnAccountTransfer request = new RequestOwnAccountTransfer(ownAccountTransferInput);

        Call<ResponseGenericTransfer> call = NetworkService.create(mergeMaps(serviceSpecificHeaders, ownAccountTransferInput.getCustomExtraHeaders()), useCache).ownAccountTransfer(request);
        executeTask(ownAccountTransferInput.getComponentTag(), call, this, ResponseGenericTransfer.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObject) {
        listener.onOwnAccountTransferFailed(errorMessage, errorObject);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        // The Retrofit response is forwarded unexamined, so any status or body checks fall to the
        // listener.
        listener.onOnwAccountTransferSuccess(response);
    }

    public interface OwnAccountTransferListener {
        /**
         * Function that will be called after the response returned by the server
         * @param response the returned callback by the Retrofit library
         */
        void onOnwAccountTransferSuccess(Response<ResponseGenericTransfer> response);

        /**
         * Function that will be called when an error occurs
         * @param errorMessage the error message
         * @param errorObject the object that contains the error.
         */
        void onOwnAccountTransferFailed(String errorMessage, ErrorObj errorObject);
    }
}
