/*
 * Sends one request that activates and customizes an alias and reports the result to a single
 * callback given at construction. activateAndCustomizeAlias builds a listener that forwards
 * success or failure. It then assembles the request from the input, the alias argument and two
 * values read from the SessionInformation singleton, merges the headers and runs the call through
 * executeTask.
 */
package com.obledor.android.core.features.models.registration;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.registration.ActivateAndCustomizeAliasInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.registration.RequestActivateAndCustomizeAlias;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ActivateAliasModel extends BaseModel {

    /**
     * Replaced on every call, so this field holds only the listener of the latest request.
     */
    private BaseModelInterface<ResponseGenericConfirmation> aliasInterface;
    private ActivateAliasCallback activateAliasCallback;

    public ActivateAliasModel(ActivateAliasCallback callback) {
        this.activateAliasCallback = callback;
    }

    public interface ActivateAliasCallback {
        void onActivateAndCustomizeAliasSuccess(Response<ResponseGenericConfirmation> response);

        void onActivateAndCustomizeAliasFailed(String description, ErrorObj error);
    }

    public void activateAndCustomizeAlias(boolean useCache, HashMap<String, String> customHeaders, String alias, ActivateAndCustomizeAliasInput input) {
        aliasInterface = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorDescription, ErrorObj error) {
                activateAliasCallback.onActivateAndCustomizeAliasFailed(errorDescription, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                activateAliasCallback.onActivateAndCustomizeAliasSuccess(response);
            }
        };
        // Two alias values are sent, input.getAlias() and then the separate alias argument. The
        // credential type and alias type are read from the session singleton when the request is
        // built, so they reflect the session state at that moment.
        RequestActivateAndCustomizeAlias request = new RequestActivateAndCustomizeAlias(
                input.getExtendedProperties(),
                input.getAlias(),
                alias,
                SessionInformation.getSingleton().getAuthCredentialType(),
                input.getSecurityAnswers(),
                input.getSecurityImage(),
                SessionInformation.getSingleton().getAliasType()
        );
        // The caller headers are combined with the input's extra headers, and the input also
        // supplies the component tag passed to executeTask.
        HashMap<String, String> allMerged = mergeMaps(customHeaders, input.getCustomExtraHeaders());
        Call<ResponseGenericConfirmation> call = NetworkService.create(allMerged, useCache).activateAndCustomizeAlias(request);
        executeTask(input.getComponentTag(), call, aliasInterface, ResponseGenericConfirmation.class);
    }
}
