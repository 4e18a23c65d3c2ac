/*
 * Sends a custom token for validation to the session's project endpoint and reports the decoded
 * ValidateCustomTokenResponse, or an error, to a listener. getValidateCustomToken builds the API
 * service and hands the call to the inherited executeTask with this model as the callback, so
 * onTaskSuccess or onTaskFailed passes the result on.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ValidateCustomTokenRequest;
import com.obledor.com.bt.network.objects.responses.ValidateCustomTokenResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ValidateCustomTokenModel extends BaseModel implements BaseModel.BaseModelInterface<ValidateCustomTokenResponse> {

    /**
     * Public and reassignable, and the callbacks read this field when they run rather than when
     * the request was made.
     */
    public ValidateCustomTokenListener listener;

    public ValidateCustomTokenModel(ValidateCustomTokenListener listener) {
        this.listener = listener;
    }

    public void getValidateCustomToken(int componentTag, boolean useCache, ValidateCustomTokenRequest request) {
        // No caller headers are accepted here: the headers are passed as null, while the cache
        // flag is the caller's.
        MobileApiInterface apiInterface = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        executeTask(componentTag, apiInterface.validateCustomToken(request), this, ValidateCustomTokenResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<ValidateCustomTokenResponse> call, Response<ValidateCustomTokenResponse> response) {
        // Only the decoded body reaches the listener, so the HTTP status and headers are not
        // passed on.
        listener.onValidateCustomTokenSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onValidateCustomTokenFailed(errorMessage, errorObj);
    }

    public interface ValidateCustomTokenListener {
        void onValidateCustomTokenSuccess(ValidateCustomTokenResponse response);

        void onValidateCustomTokenFailed(String message, ErrorObj errorObj);
    }
}
