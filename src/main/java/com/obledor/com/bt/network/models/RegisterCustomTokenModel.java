/*
 * Sends a register-custom-token request and relays its outcome to one listener.
 * getRegisterCustomToken builds a Retrofit call against the session's project endpoint with no
 * extra headers. It hands the call to BaseModel.executeTask with this model as the callback, so
 * the result returns through onTaskSuccess or onTaskFailed, which forward it to the listener given
 * in the constructor.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RegisterCustomTokenRequest;
import com.obledor.com.bt.network.objects.responses.RegisterCustomTokenResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterCustomTokenModel extends BaseModel implements BaseModel.BaseModelInterface<RegisterCustomTokenResponse>{

    public interface RegisterCustomTokenListener{
        void onRegisterCustomTokenSuccess(RegisterCustomTokenResponse result);
        void onRegisterCustomTokenFailed(String errorMessage, ErrorObj errorObj);
    }

    public RegisterCustomTokenListener listener;

    public RegisterCustomTokenModel(RegisterCustomTokenListener listener){
        this.listener = listener;
    }

    /**
     * tag goes straight to executeTask and useCache to the service factory; this method reads
     * neither of them itself.
     */
    public void getRegisterCustomToken(int tag, boolean useCache, RegisterCustomTokenRequest request){
        Call<RegisterCustomTokenResponse> registerCustomTokenCall = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).registerCustomToken(request);
        executeTask(tag, registerCustomTokenCall, RegisterCustomTokenModel.this, RegisterCustomTokenResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<RegisterCustomTokenResponse> call, Response<RegisterCustomTokenResponse> response) {
        // Only the parsed body is forwarded, so the listener never sees the status code or headers
        // of the Response.
        listener.onRegisterCustomTokenSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onRegisterCustomTokenFailed(errorMessage, errorObj);
    }
}
