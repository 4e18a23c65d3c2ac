/*
 * Looks up a Western Union transfer for the receive-money flow.
 * getWesternUnionReceiveMoneyTransferLookup turns the caller's lookup request into a Retrofit call
 * and gives it, with an inline callback, to executeTask. That callback forwards a success as the
 * full Response, and a failure as message plus ErrorObj, to the listener held from construction.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionTransferLookupRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionTransferLookupResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionTransferLookupModel extends BaseModel {
    /**
     * Read each time a result is delivered rather than captured when the request starts; it is
     * private and set only in the constructor, so it stays the same for the model's lifetime.
     */
    private WesternUnionTransferLookupModelListener modelListener;

    public WesternUnionTransferLookupModel(WesternUnionTransferLookupModelListener listener) {
        this.modelListener = listener;
    }

    /**
     * The lookup request is sent unchanged. headers and useCache apply only to the service instance
     * created for this call.
     */
    public void getWesternUnionReceiveMoneyTransferLookup(int requestCode, boolean useCache, HashMap<String, String> headers, WesternUnionTransferLookupRequest request) {

        // Built fresh on each call; it reaches the listener through the outer field, so every call
        // made through this instance reports to the same listener.
        BaseModel.BaseModelInterface<WesternUnionTransferLookupResponse> modelInterface = new BaseModel.BaseModelInterface<WesternUnionTransferLookupResponse>() {
            @Override
            public void onTaskSuccess(Call<WesternUnionTransferLookupResponse> call, Response<WesternUnionTransferLookupResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                modelListener.onFail(message, error);
            }
        };

        // The null fourth argument matches the other Western Union models; WithdrawSavingsModel
        // passes the session's project endpoint instead.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(headers, useCache,
                MobileApiInterface.class, null);

        Call<WesternUnionTransferLookupResponse> mRequest = mobileApiInterface.getWesternUnionTransferLookup(request);

        executeTask(requestCode, mRequest,modelInterface, WesternUnionTransferLookupResponse.class);
    }

    public interface WesternUnionTransferLookupModelListener {
        void onSuccess(Response<WesternUnionTransferLookupResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
