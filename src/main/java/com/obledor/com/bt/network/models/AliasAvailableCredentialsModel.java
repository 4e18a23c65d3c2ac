/*
 * Looks up the available alias credentials and passes the result to a listener. The model
 * implements BaseModelInterface itself and passes this to executeTask, so the overrides below
 * receive the outcome. The service is built with the caller's headers and cache flag, plus the
 * project endpoint read from the session at call time.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.AliasAvailableCredentialsRequest;
import com.obledor.com.bt.network.objects.responses.AliasAvailableCredentialsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AliasAvailableCredentialsModel extends BaseModel implements BaseModel.BaseModelInterface<AliasAvailableCredentialsResponse> {

    /**
     * Exactly one method is called per reported outcome: the body on success, or the message and
     * ErrorObj on failure.
     */
    public interface AliasAvailableCredentialsListener {
        void onAliasAvailableCredentialsSuccess(AliasAvailableCredentialsResponse responseObj);

        void onAliasAvailableCredentialsFailed(String message, ErrorObj error);
    }

    /**
     * Called without a null check in both overrides.
     */
    private AliasAvailableCredentialsListener listener;

    public AliasAvailableCredentialsModel(AliasAvailableCredentialsListener listener) {
        this.listener = listener;
    }

    /**
     * tag, useCache, addHeaders and the request are forwarded as given.
     */
    public void getAliasAvailableCredentials(int tag, boolean useCache, HashMap<String, String> addHeaders, AliasAvailableCredentialsRequest request) {
        MobileApiInterface service = NetworkService.createCustomService(addHeaders,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());
        // this serves as the callback, so one model instance handles the outcome of every call it
        // starts.
        executeTask(tag, service.getAliasAvailableCredentials(request),
                this,
                AliasAvailableCredentialsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<AliasAvailableCredentialsResponse> call, Response<AliasAvailableCredentialsResponse> response) {
        // Only the body is forwarded. HTTP status and headers are not visible to the listener.
        listener.onAliasAvailableCredentialsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The message and ErrorObj are passed on unchanged. Choosing visible text, for example
        // with NetworkErrorManagement, is left to the listener.
        listener.onAliasAvailableCredentialsFailed(errorMessage, errorObj);
    }
}
