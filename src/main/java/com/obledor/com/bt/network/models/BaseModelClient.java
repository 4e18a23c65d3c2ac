/*
 * Generic base for request models: a subclass supplies getCall, mapping a request onto one
 * MobileApiInterface method, and this class builds the service on the session's project endpoint,
 * runs the task through BaseModel and posts loading events on the default EventBus. Every
 * requestData overload ends in the four-argument one, which stores the tag, posts ShowLoadingEvent
 * when no task is pending for it, and calls executeTask. The parse class is read from the direct
 * superclass's second type argument, so a subclass must extend BaseModelClient with concrete
 * types. Both callbacks post HideLoadingEvent once no task remains pending; failures also post
 * OnError.
 */
package com.obledor.com.bt.network.models;

import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.errorHandling.OnError;
import com.obledor.com.bt.network.models.payments.BaseModelClientInterface;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public abstract class BaseModelClient<Request, Response>
        extends BaseModel<Response>
        implements BaseModelClientInterface<Request>,
        BaseModel.BaseModelInterface<Response> {
    // Holds the tag from the most recent requestData call; sendHideLoadingEvent checks pending
    // tasks against this value, so a later request with another tag replaces it.
    private int componentTag;

    protected abstract Call<Response> getCall(MobileApiInterface apiInterface, Request request);

    private MobileApiInterface createMobileApiInterface(HashMap<String, String> customHeaders, boolean useCache) {
        return NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());
    }

    public static class ShowLoadingEvent {
    }

    public static class HideLoadingEvent {
    }

    @Override
    public void requestData(int componentTag, Request request) {
        // Defaults to no custom headers and useCache false.
        requestData(componentTag, null, false, request);
    }

    @Override
    public void requestData(int componentTag, boolean useCache, Request request) {
        requestData(componentTag, null, useCache, request);
    }

    @Override
    public void requestData(int componentTag, HashMap<String, String> customHeaders, boolean useCache, Request request) {
        this.componentTag = componentTag;
        // Checked before executeTask, so a request that joins tasks already pending under the same
        // tag posts no second show event.
        if (!BaseModel.existPendingTasks(componentTag)) {
            EventBus.getDefault().post(new ShowLoadingEvent());
        }

        // The response class that the base model parses into is the subclass's Response type argument.
        executeTask(componentTag, getCall(createMobileApiInterface(customHeaders, useCache), request), this, (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1]);
    }

    @Override
    public void onTaskSuccess(Call<Response> call, retrofit2.Response<Response> response) {
        sendHideLoadingEvent();
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        sendHideLoadingEvent();
        EventBus.getDefault().post(new OnError(errorMessage, errorObj));
    }

    private void sendHideLoadingEvent() {
        if (!BaseModel.existPendingTasks(componentTag)) {
            EventBus.getDefault().post(new HideLoadingEvent());
        }
    }

    // Returns a map with both credential headers only when neither value is null or empty;
    // otherwise it returns null, so a caller gets either both headers or none.
    public static HashMap<String, String> getExtraHeaders(String credentialTypeNumber, String password) {
        if (!TextUtils.isEmpty(credentialTypeNumber) && !TextUtils.isEmpty(password)) {
            return new HashMap<String, String>() {{
                put("OBLEDOR-ACCESSCODETYPE", credentialTypeNumber);
                put("ITSAPP-TOKEN", password);
            }};
        }
        return null;
    }
}
