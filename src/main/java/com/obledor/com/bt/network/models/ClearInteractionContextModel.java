/*
 * Asks the mobile API to clear the interaction context and tells an optional listener how it went.
 * It extends BaseModelClient, which takes the request type and response type. The only
 * call-specific step it adds is getCall, which maps the request to the clearInteractionContext
 * endpoint. Both callbacks notify the listener first, if one is set, and then run the superclass
 * handling.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.ClearInteractionContextResponse;

import retrofit2.Call;
import retrofit2.Response;

public class ClearInteractionContextModel extends BaseModelClient<RequestEmpty, ClearInteractionContextResponse> {

    /**
     * May be null. Both callbacks check it, so this model can run without an observer.
     */
    private ClearInteractionContextListener listener;

    public ClearInteractionContextModel(ClearInteractionContextListener listener) {
        this.listener = listener;
    }

    @Override
    protected Call<ClearInteractionContextResponse> getCall(MobileApiInterface mobileApi, RequestEmpty request) {
        return mobileApi.clearInteractionContext(request);
    }

    @Override
    public void onTaskSuccess(Call<ClearInteractionContextResponse> call, Response<ClearInteractionContextResponse> response) {
        // The success callback carries no data; the response is only passed on to super.
        if (listener != null)
            listener.onClearInteractionContextSuccess();
        // Runs after the listener, so any shared handling in BaseModelClient happens after the
        // listener is told.
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String failMessage, final ErrorObj errorObj) {
        if (listener != null)
            listener.onClearInteractionContextFailed(failMessage, errorObj);
        // As on success, the listener is notified before the superclass failure handling runs.
        super.onTaskFailed(failMessage, errorObj);
    }

    public interface ClearInteractionContextListener {
        void onClearInteractionContextSuccess();

        void onClearInteractionContextFailed(String failMessage, final ErrorObj errorObj);
    }
}
