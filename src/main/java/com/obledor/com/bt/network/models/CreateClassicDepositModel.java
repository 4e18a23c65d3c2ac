/*
 * Sends a CreateClassicDepositRequest to the mobile API and tells a CreateClassicDepositListener
 * how the transaction went. createClassicDeposit builds a service from the caller's headers, cache
 * flag and the session's project endpoint. It then queues the call with the model itself as
 * callback, and onTaskSuccess or onTaskFailed pass the outcome to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CreateClassicDepositRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CreateClassicDepositModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    /**
     * Package-private and assigned only in the constructor. Both callbacks dereference it without
     * checking for null.
     */
    CreateClassicDepositListener listener;

    public CreateClassicDepositModel(CreateClassicDepositListener listener) {
        this.listener = listener;
    }

    /**
     * The request object goes to service.getCreateClassicDeposit as given. componentTag is used
     * only by executeTask.
     */
    public void createClassicDeposit(int componentTag, boolean useCache, HashMap<String, String> additionalHeader, CreateClassicDepositRequest getClassicDepositRequest) {
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<GenericTransactionResponse> call = service.getCreateClassicDeposit(getClassicDepositRequest);

        executeTask(componentTag, call, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Forwards the full Response, leaving the listener to read both the status and the
        // GenericTransactionResponse body.
        listener.onCreateClassicDepositSuccess(response);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // Failure text and the structured ErrorObj are passed through unchanged.
        listener.onCreateClassicDepositFailed(error, errorObj);
    }

    public interface CreateClassicDepositListener {
        void onCreateClassicDepositSuccess(Response<GenericTransactionResponse> response);

        void onCreateClassicDepositFailed(String error, ErrorObj errorObj);
    }
}
