/*
 * Asks the backend to remove a biometric access code and reports the outcome to a
 * DeleteBiometricAccessListener. deleteBiometricAccess builds the request from the input's
 * extended properties, device id and credential type. It creates the service with the caller's
 * headers merged with the input's custom extra headers, and runs the call through executeTask. The
 * callback forwards both outcomes unchanged.
 */
package com.obledor.android.core.features.models.biometric;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.biometric.DeleteBiometricAccessCodeInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.biometrics.RequestDeleteBiometricAccessCode;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteBiometricAccessModel extends BaseModel {

    private DeleteBiometricAccessListener listener;

    public DeleteBiometricAccessModel(DeleteBiometricAccessListener listener) {
        this.listener = listener;
    }

    public void deleteBiometricAccess(boolean useCache, HashMap<String, String> headers, DeleteBiometricAccessCodeInput input) {

        BaseModelInterface<ResponseGenericConfirmation> callback = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onDeleteBiometricAccessFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                // The response is forwarded whole. The confirmation body is not checked here,
                // unlike in the challenge model.
                listener.onDeleteBiometricAccessSuccess(response);
            }
        };

        // Device id and credential type are taken from the input as given, not read from
        // ConfigData.
        RequestDeleteBiometricAccessCode request = new RequestDeleteBiometricAccessCode(input.getExtendedProperties(), input.getDeviceId(), input.getCredentialType());
        Call<ResponseGenericConfirmation> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).deleteBiometricAccessCode(request);
        executeTask(input.getComponentTag(), call, callback, ResponseGenericConfirmation.class);
    }

    public interface DeleteBiometricAccessListener {
        void onDeleteBiometricAccessSuccess(Response<ResponseGenericConfirmation> response);

        void onDeleteBiometricAccessFailed(String errorMessage, ErrorObj error);
    }
}
