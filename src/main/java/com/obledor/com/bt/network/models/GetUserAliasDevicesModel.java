/*
 * Fetches the user's alias devices and reports the result to a listener. Request construction is
 * split with BaseModelClient, which is parameterized with an empty request type and this response
 * type. The getCall hook receives a MobileApiInterface and a RequestEmpty and picks the endpoint
 * method. No request method is declared in this class. The two task callbacks forward the
 * Response, or the message and error object, to the listener unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.GetUserAliasDevicesResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GetUserAliasDevicesModel extends BaseModelClient<RequestEmpty, GetUserAliasDevicesResponse>
        implements BaseModel.BaseModelInterface<GetUserAliasDevicesResponse> {
    /**
     * Assigned once in the constructor; it must be non-null whenever either callback runs.
     */
    private GetUserAliasDevicesListener listener;

    public GetUserAliasDevicesModel(GetUserAliasDevicesListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<GetUserAliasDevicesResponse> getCall(MobileApiInterface mobileApiInterface, RequestEmpty requestEmpty) {
        // The empty request is passed through exactly as received; headers and endpoint are not
        // chosen here.
        return mobileApiInterface.getUserAliasDevices(requestEmpty);
    }

    @Override
    public void onTaskSuccess(Call<GetUserAliasDevicesResponse> call, Response<GetUserAliasDevicesResponse> response) {
        listener.onGetUserAliasDevicesSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetUserAliasDevicesFailed(message, errorObj);
    }

    public interface GetUserAliasDevicesListener {
        void onGetUserAliasDevicesSuccess(Response<GetUserAliasDevicesResponse> response);

        void onGetUserAliasDevicesFailed(String message, ErrorObj errorObj);
    }
}
