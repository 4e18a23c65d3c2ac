/*
 * Sends a customer registration request and reports the outcome to a single callback supplied at
 * construction. register builds a listener that forwards success or failure. It builds the request
 * from the input's extended properties, a configured username, the account, card and birth date
 * arguments, and the session's credential type, then merges the headers and runs the call through
 * executeTask.
 */
package com.obledor.android.core.features.models.registration;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.registration.RegistrationInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.registration.RequestRegistration;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RegistrationModel extends BaseModel {

    /**
     * Reassigned on each register call, so this field holds only the latest request's listener.
     */
    private BaseModelInterface<ResponseGeneric> registrationInterface;
    private RegistrationCallback registrationCallback;

    public RegistrationModel(RegistrationCallback callback) {
        this.registrationCallback = callback;
    }

    public interface RegistrationCallback {
        void onRegistrationSuccess(Response<ResponseGeneric> response);

        void onRegistrationFailed(String description, ErrorObj error);
    }

    public void register(boolean useCache, HashMap<String, String> customHeaders, String accountNumber, String cardNumber, String birthDate, RegistrationInput input) {
        registrationInterface = new BaseModelInterface<ResponseGeneric>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                registrationCallback.onRegistrationFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGeneric> call, Response<ResponseGeneric> response) {
                registrationCallback.onRegistrationSuccess(response);
            }
        };
        // The username comes from ConfigData and the credential type from the SessionInformation
        // singleton; both are read when register runs, not when the model is built.
        RequestRegistration request = new RequestRegistration(
                input.getExtendedProperties(),
                ConfigData.getConfigUsername(),
                accountNumber,
                cardNumber,
                birthDate,
                SessionInformation.getSingleton().getAuthCredentialType()
        );
        // The caller headers and the input's extra headers go to mergeMaps, and the resulting map
        // configures the service used for this call.
        HashMap<String, String> allMerged = mergeMaps(customHeaders, input.getCustomExtraHeaders());
        Call<ResponseGeneric> call = NetworkService.create(allMerged, useCache).registerCustomer(request);
        executeTask(input.getComponentTag(), call, registrationInterface, ResponseGeneric.class);
    }
}
