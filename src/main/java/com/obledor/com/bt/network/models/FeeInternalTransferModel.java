/*
 * Requests the fee for an internal transfer and forwards the outcome to a listener. The model is
 * its own callback. getFeeInternalTransfer builds a service with the caller's headers, the
 * caller's cache flag and the session's project endpoint, then creates the call. It runs the call
 * through executeTask with this as the receiver, so onTaskSuccess and onTaskFailed each pass
 * straight to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.FeeInternalTransferRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class FeeInternalTransferModel extends BaseModel implements BaseModel.BaseModelInterface<GenericItemListResponse> {

    /**
     * Public and non-final, so it can be swapped after construction. The callbacks read whichever
     * listener is set when the task completes.
     */
    public GetFeeInternalTransferListener listener;

    public FeeInternalTransferModel(GetFeeInternalTransferListener listener) {
        this.listener = listener;
    }

    /**
     * requiredId is used as the task id. customHeaders goes to the service unchanged.
     */
    public void getFeeInternalTransfer(int requiredId, boolean useCache, HashMap<String, String> customHeaders,
                                       FeeInternalTransferRequest feeInternalTransferRequest) {
        executeTask(requiredId, NetworkService.createCustomService(customHeaders, useCache,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getFeeInternalTransfer(feeInternalTransferRequest), this, ResponseGenericParameter.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        listener.onGetFeeInternalTransferSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetFeeInternalTransferFailed(errorMessage, errorObj);
    }

    public interface GetFeeInternalTransferListener {
        void onGetFeeInternalTransferSuccess(Response<GenericItemListResponse> response);

        void onGetFeeInternalTransferFailed(String errorMessage, ErrorObj errorObj);
    }
}
