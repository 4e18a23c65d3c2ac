/*
 * Fetches the cardless limit and hands the outcome to a listener. getLimitCardless creates a new
 * anonymous BaseModelInterface on each call that forwards the Response to onSuccess, or the
 * message and error object to onFail. It builds the Retrofit call with the caller's headers and
 * caching flag, a null endpoint argument and no request body, then passes the call and callback to
 * executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LimitCardlessModel extends BaseModel {

    /**
     * Set in the constructor and read by the anonymous callback at completion time; it must be
     * non-null then.
     */
    private LimitCardlessModelListener modelListener;

    public LimitCardlessModel(LimitCardlessModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getLimitCardless(int taskId, boolean shouldCacheIfSuccess, HashMap<String, String> headersData) {

        // A new callback is created for each request; the response is parsed as
        // MessagesGenericResponse.
        BaseModelInterface baseModelInterface = new BaseModelInterface<MessagesGenericResponse>() {
            @Override
            public void onTaskSuccess(Call<MessagesGenericResponse> call, Response<MessagesGenericResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObject) {
                modelListener.onFail(message, errorObject);
            }
        };

        // The endpoint argument is null rather than the session's project endpoint, and
        // getLimitCardless takes no request argument.
        Call<MessagesGenericResponse> call = NetworkService.createCustomService(headersData, shouldCacheIfSuccess, MobileApiInterface.class, null).getLimitCardless();
        executeTask(taskId, call, baseModelInterface, MessagesGenericResponse.class);
    }

    public interface LimitCardlessModelListener {
        void onSuccess(Response<MessagesGenericResponse> response);

        void onFail(String message, ErrorObj errorObject);
    }
}
