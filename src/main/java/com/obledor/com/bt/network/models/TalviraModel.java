/*
 * Drives the Talvira feature: reading and changing the user's opt-in settings, fetching insights
 * or an inbox, reading and updating story ratings and feedback, and sending events. getInsights
 * and getTalviraState first resolve the settings, either from CacheStorage or from a network fetch
 * that then fills it, and only after that may start the insights call. Insights and single-story
 * results come back through this class's own BaseModelInterface methods. Each other request gets
 * its own anonymous callback that maps success and failure onto a dedicated listener method. Every
 * call uses the session's project endpoint, no extra headers and useCache set to false.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.CacheStorage;
import com.obledor.com.bt.btpublic.login.multiusercontract.servicequery.SupportedServiceForAggregation;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.SendEventsRequest;
import com.obledor.com.bt.network.objects.request.UpdateInsightFeedbackRequest;
import com.obledor.com.bt.network.objects.request.UpdateInsightRatingRequest;
import com.obledor.com.bt.network.objects.request.UpdateUserSettingsRequest;
import com.obledor.com.bt.network.objects.responses.TalviraGetInsightsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraGetUserSettingsResponse;
import com.obledor.com.bt.network.objects.responses.TalviraUpdateUserSettingsResponse;
import com.obledor.com.bt.network.objects.responses.SendEventsResponse;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps the Talvira calls. The user's opt-in settings are cached under one key, and insights
 * are requested only when those settings say opt-in is on.
 */
public class TalviraModel extends BaseModel implements BaseModel.BaseModelInterface<TalviraGetInsightsResponse> {

    /**
     * Key for the cached settings. fetchTalviraGetUserSettings writes under the same service
     * name, so the two must stay the same value.
     */
    private static final String SERVICE_INFO_NAME = SupportedServiceForAggregation.TalviraUserSettings.getServiceName();

    /**
     * Receives every outcome; it is final, so one instance always reports to the same listener.
     */
    private final TalviraInsightsListener listener;
    /**
     * Taken from the MobilePersistentData singleton in the constructor; the settings entry under
     * SERVICE_INFO_NAME is read from and written to this store.
     */
    private CacheStorage cacheData;

    public TalviraModel(TalviraInsightsListener listener) {
        this.cacheData = MobilePersistentData.getSingleton().getCacheStorage();
        this.listener = listener;
    }

    /**
     * Goes through the settings lookup, so the caller receives onGetTalviraStateSuccess or
     * onGetTalviraStateFailed, with insight callbacks only in addition to that. INSIGHTS_INBOX
     * selects the inbox endpoint and INSIGHTS the plain one.
     */
    public void getInsights(int componentTag, Type type) {
        getTalviraState(componentTag, type);
    }

    /**
     * Skips the settings check that getInsights performs, so a story is requested whatever the
     * opt-in state.
     */
    public void getStory(int componentTag, String id) {
        Call<TalviraGetInsightsResponse> call =
                NetworkService
                        .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getTalviraStory(id, new RequestEmpty(null));
        // Uses this class's own callbacks. Story results therefore reach the listener through
        // onGetTalviraInsightsSuccess and onGetTalviraInsightsFailed, the same as
        // insights.
        executeTask(componentTag, call, this, TalviraGetInsightsResponse.class);
    }

    /**
     * requestId is not sent; the anonymous callback captures it so the listener can match a rating
     * result or failure to its request, while id is what goes to getTalviraStoryRating.
     */
    public void getStoryRating(int componentTag, final String requestId, String id) {
        Call<TalviraGetInsightsResponse> call =
                NetworkService
                        .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .getTalviraStoryRating(id, new RequestEmpty(null));
        executeTask(componentTag, call, new BaseModelInterface<TalviraGetInsightsResponse>() {
            @Override
            public void onTaskSuccess(Call<TalviraGetInsightsResponse> call, Response<TalviraGetInsightsResponse> response) {
                // Passes the whole Response, not just the body.
                listener.onGetRating(requestId, response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onGetRatingFail(requestId, errorMessage, errorObj);
            }
        }, TalviraGetInsightsResponse.class);
    }

    /**
     * On success the listener gets neither data nor requestId; only the failure path echoes
     * requestId back.
     */
    public void updateRating(int componentTag, final String requestId, UpdateInsightRatingRequest request) {
        Call<TalviraGetInsightsResponse> call = NetworkService
                .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getTalviraUpdateRating(request);
        executeTask(componentTag, call, new BaseModelInterface<TalviraGetInsightsResponse>() {
            @Override
            public void onTaskSuccess(Call<TalviraGetInsightsResponse> call, Response<TalviraGetInsightsResponse> response) {
                listener.onUpdateInsightRatingSuccess();
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onUpdateInsightRatingFailed(requestId, errorMessage, errorObj);
            }
        }, TalviraGetInsightsResponse.class);
    }

    /**
     * As with updateRating, requestId travels only in the callback and comes back on failure
     * alone.
     */
    public void updateFeedback(Integer componentTag, final String requestId, UpdateInsightFeedbackRequest request) {
        Call<TalviraGetInsightsResponse> call = NetworkService
                .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getTalviraUpdateRating(request);
        executeTask(componentTag, call, new BaseModelInterface<TalviraGetInsightsResponse>() {
            @Override
            public void onTaskSuccess(Call<TalviraGetInsightsResponse> call, Response<TalviraGetInsightsResponse> response) {
                listener.onUpdateInsightFeedbackRequestSuccess();
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onUpdateInsightFeedbackRequestFailed(requestId, errorMessage, errorObj);
            }
        }, TalviraGetInsightsResponse.class);
    }

    /**
     * requestTag is kept for the failure callback only; a successful send reports nothing beyond
     * the fact that it succeeded.
     */
    public void sendEvents(Integer componentTag, final String requestTag, SendEventsRequest request) {
        Call<SendEventsResponse> call = NetworkService
                .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .sendEventsTalvira(request);
        executeTask(componentTag, call, new BaseModelInterface<SendEventsResponse>() {
            @Override
            public void onTaskSuccess(Call<SendEventsResponse> call, Response<SendEventsResponse> response) {
                listener.onSendEventsRequestSuccess();
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onSendEventsRequestFailed(requestTag, errorMessage, errorObj);
            }
        }, SendEventsResponse.class);
    }

    /**
     * A successful update does not write to the cached settings. getTalviraState keeps
     * returning the cached entry for as long as it exists.
     */
    public void changeTalviraState(Integer componentTag, UpdateUserSettingsRequest request) {
        // Calls updateTalviraSettingsV2; the response body is never read, and the listener learns
        // only success or failure.
        Call<TalviraUpdateUserSettingsResponse> call = NetworkService
                .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .updateTalviraSettingsV2(request);
        executeTask(componentTag, call, new BaseModelInterface<TalviraUpdateUserSettingsResponse>() {
            @Override
            public void onTaskSuccess(Call<TalviraUpdateUserSettingsResponse> call, Response<TalviraUpdateUserSettingsResponse> response) {
                listener.onChangeTalviraStateSuccess();
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onChangeTalviraStateFailed(errorMessage, errorObj);
            }
        }, TalviraGetInsightsResponse.class);
    }

    /**
     * Public entry point with a null type, so it only reports the settings and never starts an
     * insights call, even when opt-in is on.
     */
    public void getTalviraState(Integer componentTag) {
        getTalviraState(componentTag, null);
    }

    /**
     * cacheData.contains alone decides a cache hit. On a hit no request is made at all; on a miss
     * the settings are fetched and stored for later calls.
     */
    private void getTalviraState(Integer componentTag, Type type) {
        if (cacheData.contains(SERVICE_INFO_NAME)) {
            getDataFromCache(componentTag, type);
        } else {
            fetchTalviraGetUserSettings(componentTag, type);
        }
    }

    private void getDataFromCache(Integer componentTag, Type type) {
        // The cast relies on the entry under this key being the settings response that
        // fetchTalviraGetUserSettings stored.
        TalviraGetUserSettingsResponse talviraGetUserSettingsResponse = (TalviraGetUserSettingsResponse) cacheData.read(SERVICE_INFO_NAME);
        // Each flag is read through getResult().getSettings(), so the stored entry must have both
        // parts set, or this throws NullPointerException.
        boolean isTalviraOn = talviraGetUserSettingsResponse.getResult().getSettings().getOptIn();
        boolean isInsightsOn = talviraGetUserSettingsResponse.getResult().getSettings().getInsigntsOptIn();
        // The alerts flag comes from getInsightsOptEnabled and the insights flag from
        // getInsigntsOptIn. Keep this mapping identical in TalviraGetUserSettingsSuccess.
        boolean isAlertsOn = talviraGetUserSettingsResponse.getResult().getSettings().getInsightsOptEnabled();
        // Example: cached optIn true with type INSIGHTS runs existPendingTasks, then starts
        // getTalviraInsights, then calls onGetTalviraStateSuccess(true, …). optIn false or a null
        // type goes straight to the state callback.
        if (isTalviraOn && type != null) {
            // Called just before the insights call starts, on both the cache path and the network
            // path.
            existPendingTasks(componentTag);
            callInsights(componentTag, type);
        }
        listener.onGetTalviraStateSuccess(isTalviraOn, isInsightsOn, isAlertsOn);
    }

    /**
     * Returns the cached settings without checking contains first, so the result depends on what
     * cacheData.read gives for an absent key.
     */
    public TalviraGetUserSettingsResponse getTalviraDataFromCache() {
        return (TalviraGetUserSettingsResponse) cacheData.read(SERVICE_INFO_NAME);
    }

    /**
     * On failure nothing is cached, so the next getTalviraState call fetches the settings again.
     */
    private void fetchTalviraGetUserSettings(Integer componentTag, Type type) {
        Call<TalviraGetUserSettingsResponse> call = NetworkService
                .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getTalviraState();
        executeTask(componentTag, call, new BaseModelInterface<TalviraGetUserSettingsResponse>() {
            @Override
            public void onTaskSuccess(Call<TalviraGetUserSettingsResponse> call, Response<TalviraGetUserSettingsResponse> response) {
                // Written before TalviraGetUserSettingsSuccess runs, so the listener is notified
                // only after the entry has been stored.
                cacheData.write(SupportedServiceForAggregation.TalviraUserSettings.getServiceName(), response.body());
                TalviraGetUserSettingsSuccess(response, type, componentTag);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                listener.onGetTalviraStateFailed(errorMessage, errorObj);
            }
        }, TalviraGetInsightsResponse.class);
    }

    /**
     * Mirrors getDataFromCache but reads the flags from the live response body, which is the same
     * object just written to the cache.
     */
    private void TalviraGetUserSettingsSuccess(Response<TalviraGetUserSettingsResponse> response, Type type, Integer componentTag) {
        boolean isTalviraOn = response.body().getResult().getSettings().getOptIn();
        boolean isInsightsOn = response.body().getResult().getSettings().getInsigntsOptIn();
        boolean isAlertsOn = response.body().getResult().getSettings().getInsightsOptEnabled();
        if (isTalviraOn && type != null) {
            existPendingTasks(componentTag);
            callInsights(componentTag, type);
        }
        listener.onGetTalviraStateSuccess(isTalviraOn, isInsightsOn, isAlertsOn);
    }

    @Override
    public void onTaskSuccess(Call<TalviraGetInsightsResponse> call, Response<TalviraGetInsightsResponse> response) {
        // Reached from callInsights and from getStory alike, so this callback alone does not tell
        // the listener which of them produced the response.
        listener.onGetTalviraInsightsSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The request tag is always an empty string here; only rating, feedback and events
        // failures carry a tag supplied by the caller.
        listener.onGetTalviraInsightsFailed("", errorMessage, errorObj);
    }

    /**
     * Any type other than INSIGHTS_INBOX, which here means INSIGHTS, goes to getTalviraInsights.
     */
    private void callInsights(Integer componentTag, Type type) {
        Call<TalviraGetInsightsResponse> call;
        if (type == Type.INSIGHTS_INBOX) {
            call = NetworkService
                    .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                    .getTalviraInsightsInbox();
        } else {
            call = NetworkService
                    .createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                    .getTalviraInsights();
        }
        executeTask(componentTag, call, this, TalviraGetInsightsResponse.class);
    }

    /**
     * Selects the insights endpoint that callInsights uses; a null Type means a settings lookup
     * only.
     */
    public enum Type {
        INSIGHTS,
        INSIGHTS_INBOX
    }

    /**
     * One method pair for each kind of request; failures for rating, feedback and events return
     * the caller's requestId as requestTag.
     */
    public interface TalviraInsightsListener {
        void onGetTalviraInsightsSuccess(Response<TalviraGetInsightsResponse> response);

        void onGetTalviraInsightsFailed(String requestTag, String errorMessage, ErrorObj errorObj);

        void onChangeTalviraStateSuccess();

        void onChangeTalviraStateFailed(String errorMessage, ErrorObj errorObj);

        void onGetTalviraStateSuccess(boolean isTalviraOn, boolean isInsightsOn, boolean isAlertsOn);

        void onGetTalviraStateFailed(String errorMessage, ErrorObj errorObj);

        void onSendEventsRequestSuccess();

        void onSendEventsRequestFailed(String requestTag, String errorMessage, ErrorObj errorObj);

        void onUpdateInsightFeedbackRequestSuccess();

        void onUpdateInsightFeedbackRequestFailed(String requestTag, String errorMessage, ErrorObj errorObj);

        void onUpdateInsightRatingSuccess();

        void onUpdateInsightRatingFailed(String requestTag, String errorMessage, ErrorObj errorObj);

        /**
         * Gets the full Response, unlike onUpdateInsightRatingSuccess, which gets nothing.
         */
        void onGetRating(String requestTag, Response<TalviraGetInsightsResponse> response);

        void onGetRatingFail(String requestTag, String errorMessage, ErrorObj errorObj);
    }
}
