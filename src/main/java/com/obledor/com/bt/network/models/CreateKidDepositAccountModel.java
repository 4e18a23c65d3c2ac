/*
 * Creates a kid deposit account through the mobile API and reports the outcome to a
 * CreateKidDepositAccountModelListener. The class does not implement the callback interface
 * itself. Each call to getCreateKidDepositAccount builds an anonymous BaseModelInterface that
 * forwards success and failure to modelListener. That callback, not the model, is what executeTask
 * reports to.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CreateKidDepositAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreateKidDepositAccountModel extends BaseModel {
    /**
     * Taken from the identity hash of the Class object. It stays fixed within one process run but
     * can differ between runs, and nothing guarantees it differs from another class's tag.
     */
    public static final Integer COMPONENT_TAG = CreateKidDepositAccountModel.class.hashCode();

    private CreateKidDepositAccountModelListener modelListener;

    public CreateKidDepositAccountModel(CreateKidDepositAccountModelListener listener) {
        this.modelListener = listener;
    }

    public void getCreateKidDepositAccount(int componentTag, boolean useCache, HashMap<String, String> additionalHeader,
                                           CreateKidDepositAccountRequest createKidDepositAccountRequest) {
        // A new callback is built for every request. It reads modelListener when the task
        // finishes, not when the callback is created.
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

        // Passes null as the endpoint argument, whereas other models in this package pass the
        // session's project endpoint.
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                null);

        Call<GenericTransactionResponse> call = service.createKidDepositAccount(createKidDepositAccountRequest);

        // componentTag comes from the caller and may differ from COMPONENT_TAG.
        executeTask(componentTag, call, callback, GenericTransactionResponse.class);
    }


    public interface CreateKidDepositAccountModelListener {
        void onSuccess(Response<GenericTransactionResponse> response);

        void onFail(String error, ErrorObj errorObj);
    }
}
