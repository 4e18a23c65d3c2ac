/*
 * Posts a device access code status update to the session's project endpoint and reports the
 * outcome to the listener supplied at construction. updateDeviceAccessCodeStatus builds the API
 * service with the caller's headers and hands the call to the inherited executeTask, passing this
 * model as the callback so that onTaskSuccess or onTaskFailed forwards the result.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.UpdateDeviceAccessCodeStatusRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateDeviceAccessCodeStatusModel extends BaseModel implements BaseModel.BaseModelInterface<GenericItemListResponse> {

    private UpdateDeviceAccessCodeStatusListener listener;

    public UpdateDeviceAccessCodeStatusModel(UpdateDeviceAccessCodeStatusListener listener) {
        this.listener = listener;
    }

    public void updateDeviceAccessCodeStatus(int componentTag, HashMap<String, String> headers, UpdateDeviceAccessCodeStatusRequest request) {
        // Caching is fixed off for this request and only the headers come from the caller, while
        // the endpoint is read from the SessionInformation singleton at call time.
        MobileApiInterface apiInterface = NetworkService.createCustomService(headers, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
        executeTask(componentTag, apiInterface.updateDeviceAccessCodeStatus(request), this, GenericItemListResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        // Hands over the whole Retrofit Response rather than its body, so the listener can also
        // read the status code and headers.
        listener.onUpdateDeviceAccessCodeStatusSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onUpdateDeviceAccessCodeStatusFailed(errorMessage, errorObj);
    }

    public interface UpdateDeviceAccessCodeStatusListener {
        void onUpdateDeviceAccessCodeStatusSuccess(Response<GenericItemListResponse> response);

        void onUpdateDeviceAccessCodeStatusFailed(String message, ErrorObj errorObj);
    }
}
