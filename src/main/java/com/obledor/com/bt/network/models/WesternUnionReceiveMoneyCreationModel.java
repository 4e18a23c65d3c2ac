/*
 * Creates a Western Union receive-money transaction and reports the resulting
 * GenericTransactionResponse, wrapped in its Retrofit Response, or an error, to the listener given
 * at construction. create wraps modelListener in an anonymous BaseModelInterface made for each
 * call, builds the API service and hands both to the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionReceiveMoneyCreationRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionReceiveMoneyCreationModel extends BaseModel {
    /**
     * Taken from the Class object's hashCode when the class is initialised, so it stays the same
     * within one process run but is not guaranteed to match across runs; create receives its tag
     * as a parameter.
     */
    public static final Integer COMPONENT_TAG = WesternUnionReceiveMoneyCreationModel.class.hashCode();

    private WesternUnionReceiveMoneyCreationModelListener modelListener;

    public WesternUnionReceiveMoneyCreationModel(WesternUnionReceiveMoneyCreationModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void create(int tag, boolean useCache, HashMap<String, String> headers, WesternUnionReceiveMoneyCreationRequest request) {

        BaseModelInterface listener = new BaseModelInterface<GenericTransactionResponse>() {

            @Override
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                // Forwards the Response unchanged, so the listener must read the body and check
                // the status itself.
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };

        // The endpoint argument is null, while the headers and the cache flag come from the
        // caller.
        MobileApiInterface transferNetworkInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null);
        executeTask(tag, transferNetworkInterface.westernUnionReceiveMoneyCreation(request), listener, GenericTransactionResponse.class);
    }

    public interface WesternUnionReceiveMoneyCreationModelListener {
        void onSuccess(Response<GenericTransactionResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
