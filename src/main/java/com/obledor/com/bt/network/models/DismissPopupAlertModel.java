/*
 * Sends a dismiss request for a popup alert and returns the response body, or the error, to a
 * DismissPopupAlertListener. dismissPopupAlert builds the call on the session's project endpoint
 * and passes it to executeTask with this model as the callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestDismissPopupAlert;
import com.obledor.com.bt.network.objects.responses.DismissPopupAlertResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DismissPopupAlertModel extends BaseModel implements BaseModel.BaseModelInterface<DismissPopupAlertResponse> {
    /**
     * Public and non-final, so it can be reassigned after construction. The callbacks use whatever
     * value it holds when the task ends.
     */
    public DismissPopupAlertListener listener;

    public DismissPopupAlertModel(DismissPopupAlertListener listener) {
        this.listener = listener;
    }

    /**
     * Headers are always null here. Only the HTTP cache can be chosen by the caller.
     */
    public void dismissPopupAlert(int componentTag, boolean useCache, RequestDismissPopupAlert request) {
        Call<DismissPopupAlertResponse> call =
                NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getDismissPopupAlert(request);
        executeTask(componentTag, call, this, DismissPopupAlertResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<DismissPopupAlertResponse> call, Response<DismissPopupAlertResponse> response) {
        // Only the body is forwarded to the listener.
        listener.onDismissPopupAlertSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        // The failure is forwarded unchanged, with no conversion to a visible message.
        listener.onDismissPopupAlertFailed(errorMessage, error);
    }

    public interface DismissPopupAlertListener {
        void onDismissPopupAlertSuccess(DismissPopupAlertResponse response);

        void onDismissPopupAlertFailed(String errorMessage, ErrorObj error);
    }
}
