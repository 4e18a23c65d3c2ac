/*
 * Creates a negotiated deposit from a CreateNegotiatedDepositRequest and reports the transaction
 * result to a CreateNegotiatedDepositModelListener. createNegotiatedDeposit wraps modelListener in
 * a fresh anonymous BaseModelInterface, builds the service, and queues the call. The base class
 * then invokes that wrapper's onTaskSuccess or onTaskFailed, which relays to onSuccess or onFail.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CreateNegotiatedDepositRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreateNegotiatedDepositModel extends BaseModel {
    /**
     * Class identity hash: constant during one run of the process, but not stable across runs and
     * not guaranteed unique among classes.
     */
    public static final Integer COMPONENT_TAG =  CreateNegotiatedDepositModel.class.hashCode();

    /**
     * Written only in the constructor and read by the anonymous callback, so the listener that
     * receives results is fixed for the life of this model.
     */
    private CreateNegotiatedDepositModelListener modelListener;

    public CreateNegotiatedDepositModel(CreateNegotiatedDepositModelListener listener) {
        this.modelListener = listener;
    }

    public void createNegotiatedDeposit(int componentTag, boolean useCache, HashMap<String, String> additionalHeader,
                                        CreateNegotiatedDepositRequest createNegotiatedDepositRequest) {
        // Holding the callback in a local anonymous class keeps the onTask methods off the model's
        // public surface.
        BaseModelInterface<GenericTransactionResponse> callback = new BaseModelInterface<GenericTransactionResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String error, ErrorObj errorObj) {
                modelListener.onFail(error, errorObj);
            }
        };

        // The endpoint argument is null here, unlike the models that read it from
        // SessionInformation.
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                null);

        Call<GenericTransactionResponse> call = service.createNegotiatedDeposit(createNegotiatedDepositRequest);

        // The caller-supplied componentTag, not COMPONENT_TAG, is what the base class receives.
        executeTask(componentTag, call, callback, GenericTransactionResponse.class);
    }


    public interface CreateNegotiatedDepositModelListener {
        void onSuccess(Response<GenericTransactionResponse> response);

        void onFail(String error, ErrorObj errorObj);
    }
}
