/*
 * Sends the first-login request and reports the result to a listener, acting itself as the task
 * callback. firstLogin builds the service from the caller's headers, the caller's cache flag and
 * the session's project endpoint. executeTask is given this model, so its two overrides receive
 * the outcome.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.FirstLoginRequest;
import com.obledor.com.bt.network.objects.responses.FirstLoginResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class FirstLoginModel extends BaseModel implements BaseModel.BaseModelInterface<FirstLoginResponse> {

    private FirstLoginListener listener;

    public FirstLoginModel(FirstLoginListener listener) {
        this.listener = listener;
    }

    /**
     * requiredId becomes the task id for executeTask.
     */
    public void firstLogin(int requiredId, boolean useCache, HashMap<String, String> customHeaders, FirstLoginRequest firstLoginRequest) {
        executeTask(requiredId, NetworkService.createCustomService(customHeaders, useCache,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).firstLogin(firstLoginRequest), this, FirstLoginResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<FirstLoginResponse> call, Response<FirstLoginResponse> response) {
        // Only the parsed body is passed on, so the listener gets no status code or headers.
        listener.onFirstLoginSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The error message and ErrorObj go to the listener unchanged.
        listener.onFirstLoginFailed(errorMessage, errorObj);
    }

    public interface FirstLoginListener {
        void onFirstLoginSuccess(FirstLoginResponse firstLoginResponse);

        void onFirstLoginFailed(String errorMessage, ErrorObj errorObj);
    }
}
