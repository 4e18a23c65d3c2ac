/*
 * Opens a savings deposit account by sending a SavingDepositAccountRequest to the mobile API and
 * passing the transaction result to a listener. Each createSavingDeposit call builds an anonymous
 * callback that forwards to modelListener. It then creates the service and call and gives that
 * callback to executeTask. The success and failure paths both end at the listener set in the
 * constructor.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreateSavingDepositAccountModel extends BaseModel {

    private CreateSavingAccountDepositModelListener modelListener;
    /**
     * Identity hash of the Class object. It is the same value throughout one process run, but may
     * change between runs and may collide with another class's tag.
     */
    public static final Integer COMPONENT_TAG = CreateSavingDepositAccountModel.class.hashCode();

    public CreateSavingDepositAccountModel(CreateSavingAccountDepositModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void createSavingDeposit(int componentTag, boolean useCache, HashMap<String, String> additionalHeader,
                                    SavingDepositAccountRequest savingDepositAccountRequest) {
        // The anonymous callback reads modelListener only when the task finishes, and passes the
        // full Response so status and headers stay available.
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

        // null is given for the endpoint argument, where other models supply the session's project
        // endpoint.
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                null);

        Call<GenericTransactionResponse> call = service.createSavingDepositAccount(savingDepositAccountRequest);

        // The tag handed to executeTask is the parameter, so callers choose whether to use
        // COMPONENT_TAG.
        executeTask(componentTag, call, callback, GenericTransactionResponse.class);
    }

    public interface CreateSavingAccountDepositModelListener {

        void onSuccess(Response<GenericTransactionResponse> response);

        void onFail(String error, ErrorObj errorObj);
    }
}
