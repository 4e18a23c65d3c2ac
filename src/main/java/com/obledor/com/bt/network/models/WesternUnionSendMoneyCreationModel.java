/*
 * Creates a Western Union send-money transaction and reports the Retrofit response holding a
 * GenericTransactionResponse, or an error, to the listener given at construction. create makes an
 * anonymous BaseModelInterface for each call that forwards to modelListener, builds the API
 * service and hands the call and the callback to the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCreationRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionSendMoneyCreationModel extends BaseModel {
    /**
     * Computed from the Class object's hashCode when the class is initialised, so it is constant
     * for a process run but may differ between runs.
     */
    public static final Integer COMPONENT_TAG = WesternUnionSendMoneyCreationModel.class.hashCode();

    private WesternUnionSendMoneyCreationModelListener modelListener;

    public WesternUnionSendMoneyCreationModel(WesternUnionSendMoneyCreationModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void create(int tag, boolean useCache, HashMap<String, String> headers, WesternUnionSendMoneyCreationRequest request) {

        BaseModelInterface listener = new BaseModelInterface<GenericTransactionResponse>() {

            @Override
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };

        // Passes null for the endpoint where the other models use SessionInformation's project
        // endpoint, and takes the headers and caching from the caller.
        MobileApiInterface transferNetworkInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null);
        // The tag given to executeTask is the caller's parameter, not COMPONENT_TAG.
        executeTask(tag, transferNetworkInterface.westernUnionSendMoneyCreation(request), listener, GenericTransactionResponse.class);
    }

    public interface WesternUnionSendMoneyCreationModelListener {
        void onSuccess(Response<GenericTransactionResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
