/*
 * Sends a two-factor authentication request to the session's project endpoint and reports the
 * decoded BooleanResponse, or an error, to the listener supplied at construction.
 * getTwoFactorAuthentication builds the API service and passes the call to the inherited
 * executeTask with this model as the callback, so the outcome comes back through onTaskSuccess or
 * onTaskFailed.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.twoFactorAuthenticationRequest;
import com.obledor.com.bt.network.objects.responses.BooleanResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class TwoFactorAuthenticationModel extends BaseModel implements BaseModel.BaseModelInterface<BooleanResponse> {

    /**
     * Package-private and not final, so code in the same package can swap it, and each callback
     * uses whatever listener is set when it runs.
     */
    TwoFactorAuthenticationListener listener;

    public TwoFactorAuthenticationModel(TwoFactorAuthenticationListener listener) {
        this.listener = listener;
    }

    public void getTwoFactorAuthentication(int componentTag, boolean useCache, HashMap<String, String> headers, twoFactorAuthenticationRequest request) {
        // The endpoint is read from the SessionInformation singleton on each call, while the
        // headers and the cache flag come straight from the caller.
        MobileApiInterface apiInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        executeTask(componentTag, apiInterface.getTwoFactorAuthentication(request), this, BooleanResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<BooleanResponse> call, Response<BooleanResponse> response) {
        // Only the body is forwarded, so the listener cannot see the HTTP status or headers.
        listener.onTwoFactorAuthenticationSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onTwoFactorAuthenticationFailed(errorMessage, errorObj);
    }

    public interface TwoFactorAuthenticationListener {
        void onTwoFactorAuthenticationSuccess(BooleanResponse response);

        void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj);
    }
}
