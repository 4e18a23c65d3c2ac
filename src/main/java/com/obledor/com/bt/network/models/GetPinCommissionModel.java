/*
 * Requests the pin commission list from the session's project endpoint and relays the outcome to a
 * listener. getPinCommission builds a Retrofit call from MobileApiInterface using the caller's
 * headers and caching flag. It then passes that call, the task id and this object as the callback
 * to the inherited executeTask. onTaskSuccess and onTaskFailed forward the full Response, or the
 * message and error object, to the stored listener unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.GetPinCommissionRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class GetPinCommissionModel extends BaseModel implements BaseModel.BaseModelInterface<GenericItemListResponse> {

    /**
     * Public, but only the constructor assigns it here; both callbacks dereference it, so it must
     * be non-null by the time a task finishes.
     */
    public GetPinCommissionListener listener;

    public GetPinCommissionModel(GetPinCommissionListener listener) {
        this.listener = listener;
    }

    public void getPinCommission(int taskId, boolean shouldCacheIfSuccess, HashMap<String, String> headers, GetPinCommissionRequest request) {
        // The endpoint is read from the SessionInformation singleton on every call, so each
        // request uses whatever endpoint the session holds at that moment.
        Call<GenericItemListResponse> call = NetworkService.createCustomService(headers, shouldCacheIfSuccess, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getPinCommission(request);
        executeTask(taskId, call, this, GenericItemListResponse.class);
    }

    public interface GetPinCommissionListener {

        void onGetPinCommissionSuccess(Response<GenericItemListResponse> response);

        void onGetPinCommissionFailed(String message, ErrorObj errorObj);
    }


    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        // The whole Retrofit Response is forwarded, not only the body, so the listener can read
        // the status and headers itself.
        listener.onGetPinCommissionSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetPinCommissionFailed(message, errorObj);
    }
}
