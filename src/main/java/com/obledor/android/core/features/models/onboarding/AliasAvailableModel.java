/*
 * Asks the server whether an alias is available and reports the result to a listener. The class
 * does not implement the callback interface itself. Instead, checkAliasAvailable creates an
 * anonymous callback on each call that forwards to the listener field. It builds the request from
 * the extended properties and the alias, creates the call with merged headers and the cache flag,
 * and passes the callback and call to executeTask.
 */
package com.obledor.android.core.features.models.onboarding;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.onBoarding.AliasAvailableInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.onBoarding.RequestAliasAvailable;
import com.obledor.android.core.model.network.response.contents.ResponseContentGroup;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class AliasAvailableModel extends BaseModel {

    private AliasAvailableListener listener;

    public AliasAvailableModel(AliasAvailableListener listener) {
        this.listener = listener;
    }

    public void checkAliasAvailable(boolean useCache, HashMap<String, String> customHeaders,
                                    AliasAvailableInput aliasAvailableInput) {
        // A new callback object is made on each call; it reads the listener field only when a
        // result arrives.
        BaseModelInterface<ResponseGenericConfirmation> baseModelInterface = new BaseModelInterface<ResponseGenericConfirmation>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onAliasAvailableFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseGenericConfirmation> call, Response<ResponseGenericConfirmation> response) {
                listener.onAliasAvailableSuccess(response);
            }
        };

        // The extended properties come first and the alias second in the constructor arguments.
        RequestAliasAvailable requestAliasAvailable =
                new RequestAliasAvailable(aliasAvailableInput.getExtendedProperties(),
                        aliasAvailableInput.getAlias());

        // The caller's headers and the input's extra headers are merged before the service is
        // created.
        Call<ResponseGenericConfirmation> call = NetworkService.create(mergeMaps(customHeaders,
                aliasAvailableInput.getCustomExtraHeaders()), useCache).aliasAvailable(requestAliasAvailable);

        // The input's component tag is passed to executeTask along with the call and the per-call
        // callback.
        executeTask(aliasAvailableInput.getComponentTag(), call, baseModelInterface,
                ResponseContentGroup.class);
    }

    /**
     * Success carries a generic confirmation response rather than an alias-specific type.
     */
    public interface AliasAvailableListener {
        void onAliasAvailableFailed(String errorMessage, ErrorObj error);

        void onAliasAvailableSuccess(Response<ResponseGenericConfirmation> response);

    }
}
