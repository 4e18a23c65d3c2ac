/*
 * Asks the backend for a biometric challenge and reports the outcome to a ChallengeListener.
 * requestChallenge builds authentication data from the input, the stored device id and an
 * encrypted challenge state value, then hands the call to executeTask. The callback does more than
 * forward: a transport success still counts as a failure unless the response body reports success.
 */
package com.obledor.android.core.features.models.biometric;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.input.generic.ChallengeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestChallenge;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BiometricChallengeModel extends BaseModel {

    private ChallengeListener listener;

    public BiometricChallengeModel(ChallengeListener listener) {
        this.listener = listener;
    }

    public void requestChallenge(boolean useCache, HashMap<String, String> headers, ChallengeInput challengeInput) {

        BaseModel.BaseModelInterface<ResponseChallenge> callback = new BaseModelInterface<ResponseChallenge>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onChallengeFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseChallenge> call, Response<ResponseChallenge> response) {
                // A successful HTTP response is not enough. Success needs a body whose result flag
                // is true; a null body or a false flag falls to the else branch.
                if (response.body() != null && response.body().getResult().getIsSuccess()) {
                    listener.onChallengeSuccess(response);
                } else {
                    // An unsuccessful result is reported as an invalid input error
                    ErrorObj errorObj = new ErrorObj("19", null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
                    listener.onChallengeFailed(errorObj.getMessage(), errorObj);
                }
            }

        };

        // Only the credential type, the device id from ConfigData and the challenge state value
        // encrypted by FetchSecretTask are filled in; the other authentication fields are null.
        AuthenticationData auth = new AuthenticationData(null, null, challengeInput.getCredentialType(), null, ConfigData.getDeviceId(), FetchSecretTask.encryptPasswordInteractionID(challengeInput.getChallengeStateType().getValue()));
        RequestChallenge requestObj = new RequestChallenge(challengeInput.getExtendedProperties(), null, auth);
        Call<ResponseChallenge> call = NetworkService.create(mergeMaps(headers, challengeInput.getCustomExtraHeaders()), useCache).getChallenge(requestObj);
        executeTask(challengeInput.getComponentTag(), call, callback, ResponseChallenge.class);
    }

    public interface ChallengeListener {
        void onChallengeSuccess(Response<ResponseChallenge> response);

        void onChallengeFailed(String errorMessage, ErrorObj error);
    }
}
