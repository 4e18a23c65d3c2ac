/*
 * Sends a transfer to another bank and relays the result. sendOtherBankTransfer turns the input
 * into a request, opens the network service with merged headers and the cache flag, and hands the
 * call to executeTask with this model as its callback. The inherited onTaskFailed and
 * onTaskSuccess then pass the outcome to the listener given at construction, so each instance
 * reports to exactly one listener.
 */
package com.obledor.android.core.features.models.transfer.otherbank;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.OtherBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestOtherBankTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBankTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    /**
     * Set only by the constructor, and both callbacks call it without a check, so it must be
     * non-null by the time a response or failure is delivered.
     */
    private OtherBankTransferListener listener;

    public OtherBankTransferModel(OtherBankTransferListener listener) {
        this.listener = listener;
    }

    public void sendOtherBankTransfer(boolean useCache, HashMap<String, String> serviceSpecificHeaders, OtherBankTransferInput otherBankTransferInput) {
        RequestOtherBankTransfer request = new RequestOtherBankTransfer(otherBankTransferInput);

        // The inherited mergeMaps combines the two header sources: the caller's service-specific
        // headers and the headers carried by the input itself.
        Call<ResponseGenericTransfer> call = NetworkService.create(mergeMaps(serviceSpecificHeaders, otherBankTransferInput.getCustomExtraHeaders()), useCache).otherBankTransfer(request);
        executeTask(otherBankTransferInput.getComponentTag(), call, this, RequestOtherBankTransfer.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObject) {
        listener.onOtherBankTransferFailed(errorMessage, errorObject);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        listener.onOtherBankTransferSuccess(response);
    }

    public interface OtherBankTransferListener {
        /**
         * Function that will be called after the response returned by the server
         * @param response the returned callback by the Retrofit library
         */
        void onOtherBankTransferSuccess(Response<ResponseGenericTransfer> response);

        /**
         * Function that will be called when an error occurs
         * @param errorMessage the error message
         * @param errorObject the object that contains the error.
         */
        void onOtherBankTransferFailed(String errorMessage, ErrorObj errorObject);
    }
}
