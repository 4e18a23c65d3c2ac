/*
 * Creates an authenticated aggregation session through the mobile API and hands the caller only
 * the authentication URL from the reply. createSessionAuthenticate wraps the session id and data
 * in one request and runs it through BaseModel.executeTask with this object as callback. The
 * success callback unpacks result.url for the listener. Unlike the models that read the session's
 * project endpoint, this one passes null as the endpoint argument to createCustomService.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.responses.psd2.aggregation.session.CreateSessionAuthResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BankAggregationCreateSessionAuthModel extends BaseModel implements BaseModel.BaseModelInterface<CreateSessionAuthResponse> {

    public interface CreateSessionAuthenticateModelListener {
        void onSessionCreatedAuthenticatedSuccess(String authenticationUrl);

        void onSessionCreatedAuthenticatedFail(String errorMessage, ErrorObj errorObj);
    }

    private CreateSessionAuthenticateModelListener createSessionAuthenticateModelListener;

    public BankAggregationCreateSessionAuthModel(CreateSessionAuthenticateModelListener createSessionAuthenticateModelListener) {
        this.createSessionAuthenticateModelListener = createSessionAuthenticateModelListener;
    }


    /**
     * The request object is built here from sessionId and data, so callers of this method pass
     * those two parts rather than a CreateSessionAuthRequest.
     */
    public void createSessionAuthenticate(int componentTag, boolean useCache, HashMap<String, String> customHeaders, String sessionId, CreateSessionAuthRequest.Data data) {
        Call<CreateSessionAuthResponse> request = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, null).createSessionAuth(new CreateSessionAuthRequest(data, sessionId));

        executeTask(componentTag, request, this, CreateSessionAuthResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CreateSessionAuthResponse> call, Response<CreateSessionAuthResponse> response) {
        // Reads body, then result, then url in turn; the listener gets only that string and never
        // the full response.
        createSessionAuthenticateModelListener.onSessionCreatedAuthenticatedSuccess(response.body().getResult().getUrl());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        createSessionAuthenticateModelListener.onSessionCreatedAuthenticatedFail(errorMessage, errorObj);
    }
}
