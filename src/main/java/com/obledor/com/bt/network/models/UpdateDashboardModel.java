/*
 * Sends a dashboard visibility update to the session's project endpoint and reports the resulting
 * GenericItemListResponse, or an error, to the listener given at construction. changeVisibility
 * builds the API service and hands the call to the inherited executeTask with this model as the
 * callback, whose two methods pass the outcome on to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.UpdateDashboardRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateDashboardModel extends BaseModel implements BaseModel.BaseModelInterface<GenericItemListResponse> {

    private UpdateDashboardListener updateDashboardListener;

    public UpdateDashboardModel(UpdateDashboardListener listener) {
        this.updateDashboardListener = listener;
    }

    public void changeVisibility(int componentTag, UpdateDashboardRequest request) {
        // Callers cannot pass headers or a cache choice here: the service is always built with
        // null headers and caching off, and the endpoint comes from the SessionInformation
        // singleton.
        MobileApiInterface apiInterface = NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        executeTask(componentTag, apiInterface.updateDashboardVisibility(request), this, GenericItemListResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        // Forwards just the decoded body, not the Retrofit Response, so the status code and
        // headers stop here.
        updateDashboardListener.onUpdateDashboardSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        updateDashboardListener.onUpdateDashboardFailed(errorMessage, errorObj);
    }

    public interface UpdateDashboardListener {
        void onUpdateDashboardSuccess(GenericItemListResponse response);

        void onUpdateDashboardFailed(String message, ErrorObj errorObj);
    }


}
