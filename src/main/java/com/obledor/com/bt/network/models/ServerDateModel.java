/*
 * Fetches the server's date as a StringResponse and passes it to a listener. getServerDate builds
 * the call from the caller's header map, the cache flag and the session's project endpoint. It
 * registers this object as the executeTask callback. On success the listener receives only the
 * response body; on failure it receives the message and ErrorObj.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.StringResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ServerDateModel  extends BaseModel implements BaseModel.BaseModelInterface<StringResponse>{

    /**
     * Set only by the constructor; neither callback checks it for null.
     */
    ServerDateModelListener listener;

    public ServerDateModel(ServerDateModelListener listener){
        this.listener = listener;
    }

    /**
     * ws04 is passed straight through as the header map. useCache is forwarded unchanged, and the
     * endpoint is read from the session each call.
     */
    public void getServerDate(int tag, boolean useCache, HashMap<String, String> ws04) {
        Call<StringResponse> call = NetworkService.<MobileApiInterface>createCustomService(
                ws04,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton()
                        .getProjectEndpoint()
        ).getServerDate();
        executeTask(tag, call, this, StringResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<StringResponse> call, Response<StringResponse> response) {
        // Passes response.body() as it is, so the listener gets no status code, and a null body
        // reaches it unchanged.
        listener.onGetServerDateModelSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetServerDateModelFailed(errorMessage, errorObj);
    }

    public interface ServerDateModelListener {
        void onGetServerDateModelSuccess(StringResponse response);
        void onGetServerDateModelFailed(String errorMessage, ErrorObj errorObj);
    }
}
