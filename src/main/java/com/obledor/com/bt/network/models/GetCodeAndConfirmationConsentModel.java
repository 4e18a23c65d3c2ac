/*
 * Requests a code and confirmation for a consent and passes the result part of the reply to a
 * listener. The model is its own callback. getCodeAndConfirmationConsent builds a service with the
 * caller's headers, the caller's cache flag and no endpoint. It wraps consentId and psd2data in a
 * CreateSessionAuthRequest and starts the task with executeTask under requestId. Success delivers
 * only the body's result object, while failure delivers the message and ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CreateSessionAuthRequest;
import com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent.GetCodeAndConfirmationConsentResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class GetCodeAndConfirmationConsentModel extends BaseModel implements BaseModel.BaseModelInterface<GetCodeAndConfirmationConsentResponse> {

    /**
     * Set once by the constructor. Both callbacks call through it.
     */
    private GetCodeAndConfirmationConsentModelListener getCodeAndConfirmationConsentModelListener;

    public GetCodeAndConfirmationConsentModel(GetCodeAndConfirmationConsentModelListener consentModelListener) {
        this.getCodeAndConfirmationConsentModelListener = consentModelListener;
    }


    public void getCodeAndConfirmationConsent(int requestId, boolean useCache,  HashMap<String, String> customHeaders, String consentId,
                                              CreateSessionAuthRequest.Data psd2data) {
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, null);
        // The request is built with psd2data first and consentId second, the order the
        // CreateSessionAuthRequest constructor takes them.
        Call<GetCodeAndConfirmationConsentResponse> consentResponseCall = mobileApiInterface.
                getCodeAndConfirmationConsent(new CreateSessionAuthRequest(psd2data, consentId));

        executeTask(requestId, consentResponseCall, this, GetCodeAndConfirmationConsentResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GetCodeAndConfirmationConsentResponse> call, Response<GetCodeAndConfirmationConsentResponse> response) {
        // Unwraps two levels, body and then result, so the listener sees neither the HTTP response
        // nor the body wrapper.
        getCodeAndConfirmationConsentModelListener.onGetCodeAndConfirmationConsentSuccess(response.body().getResult());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        getCodeAndConfirmationConsentModelListener.onGetCodeAndConfirmationConsentFail(message, errorObj);
    }

    public interface GetCodeAndConfirmationConsentModelListener {
        void onGetCodeAndConfirmationConsentSuccess(GetCodeAndConfirmationConsentResponse.GetCodeAndConfirmationConsentResult result);

        void onGetCodeAndConfirmationConsentFail(String errorMessage, ErrorObj errorObj);
    }
}
