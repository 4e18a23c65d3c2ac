/*
 * Drives the insights screen and answers the Talvira module's data requests. Each request method
 * makes a new TalviraModel, stores the tag and shows loading when no task is pending for it; model
 * callbacks update the view and hide loading once none remain. A fetched insights payload is
 * cached as JSON in lastResponse, and later insights queries from the module are answered from
 * that cache. Rating, feedback and event requests go to the most recently created model, so one
 * request method must run before the module sends them. getInsights is the only method that sets
 * the context.
 */
package com.obledor.com.bt.network.presenters;

import android.content.Context;
import android.text.TextUtils;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.TalviraModel;
import com.obledor.com.bt.network.objects.request.SendEventsRequest;
import com.obledor.com.bt.network.objects.request.UpdateInsightFeedbackRequest;
import com.obledor.com.bt.network.objects.request.UpdateInsightRatingRequest;
import com.obledor.com.bt.network.objects.request.UpdateUserSettingsRequest;
import com.obledor.com.bt.network.objects.responses.TalviraGetInsightsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraGetUserSettingsResponse;
import com.obledor.com.bt.network.views.TalviraInsightsView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.talvira.module.BridgeServices.TalviraDelegate;
import com.talvira.module.Talvira;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Bridges the Talvira module and the network model. The module asks for data through
 * sendRequestToPServer, and the replies go back to it through handlePServerResponse in loadJson.
 */
public class TalviraPresenter extends BasePresenter<TalviraInsightsView> implements TalviraModel.TalviraInsightsListener, TalviraDelegate {

    /**
     * Key of the flag sent to the view when the module asks for insights.
     */
    public static final String SEND_REQUEST_TO_P_SERVER_TAG = "sendRequestToPServer";
    /**
     * Cached insights JSON handed to the module. It starts empty, which does not parse, so the
     * module gets no answer until a fetch has set it.
     */
    public String lastResponse = "";
    /**
     * Replaced on every request method; sendRequestToPServer uses whichever model was created
     * last.
     */
    private TalviraModel mModel;
    /**
     * Set only by getInsights and returned by getContext, so it is null before that call.
     */
    private Context context;
    /**
     * Tag of the latest request, used for pending-task checks and passed to the model calls made
     * for the module.
     */
    private Integer componentTag;
    /**
     * Created lazily by getTalvira and then reused, so the view and the module share one instance.
     */
    private Talvira talvira;

    /**
     * Creates the model and records the tag but shows no loading, returning the cached settings
     * directly.
     */
    public TalviraGetUserSettingsResponse getTalviraDataFromCache(int tag) {
        mModel = new TalviraModel(this);
        componentTag = tag;
        return mModel.getTalviraDataFromCache();
    }

    public void getInsights(Context context, int tag, TalviraModel.Type type) {
        this.context = context;
        mModel = new TalviraModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        mModel.getInsights(tag, type);
    }

    public void getStory(int tag, String storyId) {
        mModel = new TalviraModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        mModel.getStory(tag, storyId);
    }

    public void getTalviraState(int tag) {
        mModel = new TalviraModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        mModel.getTalviraState(tag);
    }

    public void setTalviraState(int tag, UpdateUserSettingsRequest updateUserSettingsRequest) {
        mModel = new TalviraModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag))
            getViewState().showLoading();
        mModel.changeTalviraState(tag, updateUserSettingsRequest);
    }

    @Override
    public void onGetTalviraInsightsSuccess(Response<TalviraGetInsightsResponse> response) {
        // The result is re-serialized with Gson as a plain Object into a JSON string; a null
        // response or null result goes to the failure path instead.
        if (response != null && response.body().getResult() != null) {
            Object result = response.body().getResult();
            Gson gson = new GsonBuilder().create();
            String jsonString = gson.toJson(result, Object.class);
            lastResponse = jsonString;
            getViewState().onGetTalviraInsightsSuccess(lastResponse, getTalvira());
        } else {
            onGetTalviraInsightsFailed("", "", null);
        }

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void onGetTalviraInsightsFailed(String requestTag, String errorCode, ErrorObj error) {
        // Fallback payload with an empty insights list and zero unread counts, so the module's
        // next insights query still gets parseable JSON.
        lastResponse = "{\n" +
                "    \"insights\": [],\n" +
                "    \"unreadMessages\": 0,\n" +
                "    \"numberOfUnreadInsights\": 0,\n" +
                "    \"ok\": true,\n" +
                "    \"protocolVersion\": \"2.5\",\n" +
                "    \"statusMessage\": \"ok\",\n" +
                "    \"status\": \"200\",\n" +
                "    \"requestType\": \"getInsights\"\n" +
                "  }";
        // errorCode fills getVisibleMessage's first argument; requestTag is not used here.
        final String validatedErrorCode = NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error);
        getViewState().onGetTalviraInsightsFailed(validatedErrorCode, getTalvira());
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    /**
     * Left empty, so a failed rating lookup sends nothing back to the module.
     */
    @Override
    public void onGetRatingFail(String requestTag, String errorCode, ErrorObj error) {

    }

    @Override
    public void onGetRating(String requestTag, Response<TalviraGetInsightsResponse> response) {
        // requireNonNull throws NullPointerException when the response has no body, before the
        // failure path is reached.
        if (response == null || Objects.requireNonNull(response.body()).getResult() == null) {
            onGetRatingFail(requestTag, "", null);
        } else {
            Object result = response.body().getResult();

            Gson gson = new GsonBuilder().create();
            String jsonString = gson.toJson(result, Object.class);
            // The rating JSON goes to the module with requestTag as its request type.
            loadJson(requestTag, jsonString);
        }
    }

    private String getRequestType(String jsonString) {
        return getValueFromJsonString(jsonString, "type");
    }

    /**
     * getString coerces non-string values to text, so a JSON array comes back as its own JSON
     * text. A missing key or invalid JSON prints the stack trace and yields an empty string.
     */
    private String getValueFromJsonString(String jsonString, String value) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return jsonObject.getString(value);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads the eventsInfoList array as text and renames its "params" and "value" keys to
     * "params_" and "value_" before Gson parses it into items. Only the exact forms with no space
     * before the colon are renamed. Empty input returns null.
     */
    private List<SendEventsRequest.EventsInfoListItem> getEventsInfoListFromJsonString(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        try {
            String eventsInfoList = getValueFromJsonString(jsonString, "eventsInfoList");
            eventsInfoList = eventsInfoList.replace("\"params\":", "\"params_\":");
            eventsInfoList = eventsInfoList.replace("\"value\":", "\"value_\":");
            Gson gson = new Gson();
            return gson.fromJson(eventsInfoList, new TypeToken<ArrayList<SendEventsRequest.EventsInfoListItem>>() {
            }.getType());
        } catch (NullPointerException e) {
            return null;
        }
    }

    @Override
    public void onUpdateInsightRatingSuccess() {

    }

    /**
     * A failed rating update is shown through the insights failure callback and does not hide
     * loading.
     */
    @Override
    public void onUpdateInsightRatingFailed(String requestTag, String errorCode, ErrorObj error) {
        getViewState().onGetTalviraInsightsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error), getTalvira());
    }

    @Override
    public void onUpdateInsightFeedbackRequestSuccess() {
    }

    @Override
    public void onUpdateInsightFeedbackRequestFailed(String requestTag, String errorCode, ErrorObj error) {
        getViewState().onGetTalviraInsightsFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error), getTalvira());
        // The error code is handed to loadJson as the module response. It reaches the module only
        // if it parses as JSON; otherwise the exception is printed and nothing is sent.
        loadJson(requestTag, errorCode);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void onSendEventsRequestSuccess() {

    }

    @Override
    public void onSendEventsRequestFailed(String requestTag, String errorCode, ErrorObj error) {

    }

    @Override
    public void onChangeTalviraStateSuccess() {
        getViewState().onChangeTalviraStateSuccess();
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void onChangeTalviraStateFailed(String errorCode, ErrorObj error) {
        getViewState().onChangeTalviraStateFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void onGetTalviraStateSuccess(boolean updateProfileEnabling, boolean isNewUser, boolean updateTakeOverView) {
        getViewState().onGetTalviraStateSuccess(updateProfileEnabling, isNewUser, updateTakeOverView);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void onGetTalviraStateFailed(String errorCode, ErrorObj error) {
        getViewState().onGetTalviraStateFailed(NetworkErrorManagement.getInstance().getVisibleMessage(errorCode, error));
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
    }

    @Override
    public void sendRequestToPServer(String tag, String json) {
        // The type field picks the action; a missing type or an unknown value matches no case and
        // the request is dropped. The network branches rely on mModel and componentTag set by an
        // earlier request method.
        switch (getRequestType(json)) {
            case "getInboxInsights":
            case "getInsights":
                try {
                    // Tells the view the module asked for insights, then answers from the cache
                    // without a network call.
                    getViewState().talviraEvent(new JSONObject().put(SEND_REQUEST_TO_P_SERVER_TAG, true));
                } catch (JSONException ignored) {
                }
                loadJson(tag, lastResponse);
                break;
            case "getInsightDetails":
                loadJson(tag, lastResponse);
                break;
            case "updateInsightFeedback":
                UpdateInsightFeedbackRequest updateInsightFeedbackRequest = new UpdateInsightFeedbackRequest(
                        getValueFromJsonString(json, "id"),
                        getValueFromJsonString(json, "feedback")
                );
                mModel.updateFeedback(componentTag, tag, updateInsightFeedbackRequest);
                break;
            case "updateInsightRating":
                // The rating must be an integer string. parseInt throws NumberFormatException
                // otherwise, including when the key is missing and an empty string comes back.
                UpdateInsightRatingRequest updateInsightRatingRequest = new UpdateInsightRatingRequest(
                        getValueFromJsonString(json, "id"),
                        Integer.parseInt(getValueFromJsonString(json, "rating"))
                );
                mModel.updateRating(componentTag, tag, updateInsightRatingRequest);
                break;
            case "getInsightRating":
                mModel.getStoryRating(componentTag, tag, getValueFromJsonString(json, "id"));
                break;
            case "sendEvents":
                SendEventsRequest eventsRequest = new SendEventsRequest(
                        getValueFromJsonString(json, "ctxId"),
                        getEventsInfoListFromJsonString(json)
                );
                mModel.sendEvents(componentTag, tag, eventsRequest);
                break;
        }
    }

    /**
     * Left empty, so enrichment requests from the module are ignored.
     */
    @Override
    public void sendRequestToEnrichServer(String type, String json) {

    }

    /**
     * Parses json and hands it to the Talvira instance with requestType. Unparseable text, such as
     * an empty lastResponse, prints the exception and sends nothing.
     */
    private void loadJson(String requestType, String json) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            getTalvira().handlePServerResponse(jsonObject, requestType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sessionEnded(String message, String requestId) {
        // requestId is not used; only the message reaches the view.
        getViewState().onSessionEnd(message);
    }

    @Override
    public void sessionError(String message, String requestId) {

    }

    @Override
    public void onNumberOfInsightsReceived(String numberOfInsights) {

    }

    @Override
    public void navigateToPage(JSONObject jsonObject) {
        getViewState().navigateTo(jsonObject);
    }

    @Override
    public void talviraEvent(JSONObject jsonObject) {
        getViewState().talviraEvent(jsonObject);
    }

    @Override
    public void onInitTalviraResponse(boolean b) {

    }

    @Override
    public void goToTalviraStory(HashMap<String, Object> hashMap) {
        getViewState().onGotoStory(hashMap);
    }

    @Override
    public Context getContext() {
        return context;
    }

    private Talvira getTalvira() {
        // The first call creates the instance with this presenter passed in; later calls reuse it.
        if (talvira == null) {
            talvira = new Talvira(this);
        }
        return talvira;
    }
}
