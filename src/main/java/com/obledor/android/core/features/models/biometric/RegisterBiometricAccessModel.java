/*
 * Registers a new biometric access code with the backend and reports the outcome to a
 * RegisterBiometricAccessListener. registerBiometricAccess sends the input's device id, security
 * key and credential type id, together with its extended properties. It uses the caller's headers
 * merged with the input's custom extra headers and runs the call through executeTask. Both
 * outcomes are forwarded unchanged.
 */
package com.obledor.android.core.features.models.biometric;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.biometric.RegisterNewBiometricAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.biometrics.RequestRegisterNewBiometricAccessCode;
import com.obledor.android.core.model.network.response.biometric.ResponseRegisterNewBiometricAccessCode;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterBiometricAccessModel extends BaseModel {

    private RegisterBiometricAccessListener listener;

    public RegisterBiometricAccessModel(RegisterBiometricAccessListener listener) {
        this.listener = listener;
    }

    public void registerBiometricAccess(boolean useCache, HashMap<String, String> headers, RegisterNewBiometricAccessCodeInput input) {

        BaseModelInterface<ResponseRegisterNewBiometricAccessCode> callback = new BaseModelInterface<ResponseRegisterNewBiometricAccessCode>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onRegisterNewBiometricAccessFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseRegisterNewBiometricAccessCode> call, Response<ResponseRegisterNewBiometricAccessCode> response) {
                listener.onRegisterNewBiometricAccessSuccess(response);
            }
        };


        // The credential type is sent as its getTypeId value, whereas the delete request passes
        // the CredentialType itself.
        RequestRegisterNewBiometricAccessCode request = new RequestRegisterNewBiometricAccessCode(input.getExtendedProperties(), input.getDeviceId(), input.getSecurityKey(), input.getCredentialType().getTypeId());
        Call<ResponseRegisterNewBiometricAccessCode> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).registerNewBiometricAccessCode(request);
        executeTask(input.getComponentTag(), call, callback, ResponseRegisterNewBiometricAccessCode.class);
    }

    public interface RegisterBiometricAccessListener {
        void onRegisterNewBiometricAccessSuccess(Response<ResponseRegisterNewBiometricAccessCode> response);

        void onRegisterNewBiometricAccessFailed(String errorMessage, ErrorObj error);
    }
}
