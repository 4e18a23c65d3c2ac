/*
 * Fetches the failed-logins data over the mobile API and passes the result to a listener given at
 * construction. getFailedLogins wraps the listener in an anonymous callback, builds a service
 * through NetworkService, creates the call from the request, and hands all of it to the inherited
 * executeTask under COMPONENT_TAG. The listener receives either the full Retrofit response or an
 * error message with its ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.FailedLoginsRequest;
import com.obledor.com.bt.network.objects.responses.failedLogins.FailedLoginsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class FailedLoginsModel extends BaseModel {
    /**
     * Comes from the class object, so every instance and every call shares this one task id within
     * a run.
     */
    public static final Integer COMPONENT_TAG = FailedLoginsModel.class.hashCode();


    /**
     * Set once in the constructor. Both callback paths dereference it, so it must be non-null
     * before any result arrives.
     */
    private FailedLoginsModelListener modelListener;

    public FailedLoginsModel(FailedLoginsModelListener modelListener) {
        this.modelListener = modelListener;
    }


    /**
     * useCache goes straight to the network service, and the request object is sent as given.
     * The service gets no custom headers and no endpoint.
     */
    public void getFailedLogins(final boolean useCache, final FailedLoginsRequest failedLoginsRequest) {

        BaseModelInterface<FailedLoginsResponse> baseModelInterface = new BaseModelInterface<FailedLoginsResponse>() {
            @Override
            public void onTaskSuccess(Call<FailedLoginsResponse> call, Response<FailedLoginsResponse> response) {
                // Passes the whole Response rather than just the body, so the listener can read
                // the status code itself.
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }
        };

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, useCache, MobileApiInterface.class, null);
        Call<FailedLoginsResponse> failedLoginsCall = mobileApiInterface.getFailedLogins(failedLoginsRequest);

        executeTask(COMPONENT_TAG, failedLoginsCall, baseModelInterface, FailedLoginsResponse.class);
    }


    public interface FailedLoginsModelListener {
        void onSuccess(Response<FailedLoginsResponse> response);

        void onFail(String message, ErrorObj error);
    }

}
