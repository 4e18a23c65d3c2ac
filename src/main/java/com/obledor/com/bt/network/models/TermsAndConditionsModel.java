/*
 * Loads all terms and conditions and passes the parsed body or the failure to a listener given at
 * construction. loadTermsAndConditions creates the service with no headers, the caller's cache
 * flag and the session's project endpoint. It then calls executeTask with a new anonymous callback
 * under the input's component tag. The callback forwards response.body() on success, and the
 * message with its ErrorObj on failure.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.TermsAndConditionsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class TermsAndConditionsModel extends BaseModel<TermsAndConditionsResponse> {

    /**
     * Success receives only the body, so the implementer never sees the status code or headers.
     */
    public interface ModelListener {

        void onSuccess(TermsAndConditionsResponse response);

        void onFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Assigned only in the constructor and read by each callback without a null check.
     */
    private ModelListener modelListener;

    public TermsAndConditionsModel(ModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * baseInput supplies only the component tag. useCache decides whether the
     * HTTP cache is used.
     */
    public void loadTermsAndConditions(BaseInput baseInput, boolean useCache) {
        // The endpoint is read from the session singleton on every load, so a changed endpoint
        // applies from the next call on.
        Call<TermsAndConditionsResponse> call = NetworkService.<MobileApiInterface>createCustomService(
                                                                                                                    null,
                                                                                                                    useCache,
                                                                                                                    MobileApiInterface.class,
                                                                                                                    SessionInformation.getSingleton().getProjectEndpoint())
                                                              .getAllTermsAndConditions();

        // baseInput must be non-null, since getComponentTag is called on it directly.
        executeTask(baseInput.getComponentTag(),
                call,
                new BaseModelInterface<TermsAndConditionsResponse>() {
                    @Override
                    public void onTaskSuccess(Call<TermsAndConditionsResponse> call, Response<TermsAndConditionsResponse> response) {
                        modelListener.onSuccess(response.body());
                    }

                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                        modelListener.onFailed(errorMessage,errorObj);
                    }
                },
                TermsAndConditionsResponse.class);
    }
}
