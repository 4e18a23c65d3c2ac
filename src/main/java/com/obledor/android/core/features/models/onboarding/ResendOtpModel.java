/*
 * Asks for a one-time code to be sent again for a username and reports the result to a listener.
 * resendOtp builds an anonymous callback on each call and a request from the extended properties
 * and the username. It creates a Retrofit call with merged headers and the cache flag, then passes
 * the call and callback to executeTask.
 */
package com.obledor.android.core.features.models.onboarding;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.onBoarding.ResendOtpInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.onBoarding.RequestResendOtp;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ResendOtpModel extends BaseModel {

    private ResendOtpListener listener;

    public ResendOtpModel(ResendOtpListener listener) {
        this.listener = listener;
    }

    public void resendOtp(boolean useCache, HashMap<String, String> customHeaders, ResendOtpInput resendOtpInput) {

        // A new callback is created for each resend, and it only forwards to the listener.
        BaseModelInterface<ResponseGenericConfirmation> baseModelInterface = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onResendOtpFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                listener.onResendOtpSuccess(response);
            }
        };

        // The extended properties come first and the username second in the request constructor.
        RequestResendOtp requestResendOtp =
                new RequestResendOtp(resendOtpInput.getExtendedProperties(),
                        resendOtpInput.getUsername());

        // Headers from the caller and from the input are merged before the service is created.
        Call<ResponseGenericConfirmation> call = NetworkService.create(mergeMaps(customHeaders,
                resendOtpInput.getCustomExtraHeaders()), useCache).resendOtp(requestResendOtp);

        // The input's component tag goes to executeTask along with the call and callback.
        executeTask(resendOtpInput.getComponentTag(), call, baseModelInterface,
                ResponseContentGroup.class);
    }

    /**
     * Failure reports the error message, while success receives the full Retrofit response.
     */
    public interface ResendOtpListener {
        /**
         * Receives the error message together with its ErrorObj.
         */
        void onResendOtpFailed(String errorMessage, ErrorObj error);

        void onResendOtpSuccess(Response<ResponseGenericConfirmation> response);

    }
}
