/*
 * Submits a CreateAccountRequest to the mobile API and reports the resulting transaction to a
 * CreateAccountListener. The model acts as its own callback. createAccount builds the service
 * against the session's project endpoint and hands this to executeTask. The two task callbacks
 * then relay the outcome to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CreateAccountRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreateAccountModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    public CreateAccountModel(CreateAccountListener listener) {
        this.listener = listener;
    }

    /**
     * Public and not final, so a caller may swap it after construction. Whichever listener is set
     * when the task completes is the one that gets called.
     */
    public CreateAccountListener listener;

    /**
     * The caller's headers and cache flag configure the service, and the request object is sent
     * unchanged. componentTag is only handed to executeTask.
     */
    public void createAccount(int componentTag, boolean useCache, HashMap<String, String> additionalHeader, CreateAccountRequest createAccountRequest) {
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<GenericTransactionResponse> call = service.createAccount(createAccountRequest);

        executeTask(componentTag, call, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // The whole Retrofit Response is forwarded rather than its body, so the listener can
        // inspect the status code and headers itself.
        listener.onCreateAccountSuccess(response);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        listener.onCreateAccountFailed(error, errorObj);
    }

    public interface CreateAccountListener {
        void onCreateAccountSuccess(Response<GenericTransactionResponse> response);

        void onCreateAccountFailed(String error, ErrorObj errorObj);
    }
}
