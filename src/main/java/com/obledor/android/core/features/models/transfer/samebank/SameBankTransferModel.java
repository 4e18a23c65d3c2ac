/*
 * Sends a same-bank transfer request and reports the outcome. The model is its own network
 * callback: executeTask receives this instance. The two task callbacks then relay either the
 * Retrofit response or the error message and error object to the SameBankTransferListener.
 */
package com.obledor.android.core.features.models.transfer.samebank;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.transfers.SameBankTransferInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.transfer.RequestSameBankTransfer;
import com.obledor.android.core.model.network.response.transfer.ResponseGenericTransfer;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SameBankTransferModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransfer> {

    /**
     * Fixed at construction and called without a null check from both callbacks.
     */
    private SameBankTransferListener listener;

    public SameBankTransferModel(SameBankTransferListener listener) {
        this.listener = listener;
    }

    public void sendSameBankTransfer(boolean useCache, HashMap<String, String> serviceSpecificHeaders, SameBankTransferInput sameBankTransferInput) {
        RequestSameBankTransfer request = new RequestSameBankTransfer(sameBankTransferInput);

        // The cache flag and the merged header map configure the service instance used for this
        // one call.
        Call<ResponseGenericTransfer> call = NetworkService.create(mergeMaps(serviceSpecificHeaders, sameBankTransferInput.getCustomExtraHeaders()), useCache).sameBankTransfer(request);
        executeTask(sameBankTransferInput.getComponentTag(), call, this, ResponseGenericTransfer.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObject) {
        listener.onSameBankTransferFailed(errorMessage, errorObject);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransfer> call, Response<ResponseGenericTransfer> response) {
        listener.onSameBankTransferSuccess(response);
    }

    public interface SameBankTransferListener {
        /**
         * Receives the raw Retrofit response, so any status or body checks are left to the
         * implementer.
         */
        void onSameBankTransferSuccess(Response<ResponseGenericTransfer> response);
        void onSameBankTransferFailed(String errorMessage, ErrorObj errorObject);
    }
}
