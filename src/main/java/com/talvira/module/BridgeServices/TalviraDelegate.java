/*
 * Callbacks the host app implements to receive what the web widget reports: server requests keyed
 * by a request id, session end or error, page navigation and generic widget events.
 */
package com.talvira.module.BridgeServices;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONObject;

public interface TalviraDelegate {
    void goToTalviraStory(HashMap<String, Object> resourceMetaData);

    void onInitTalviraResponse(boolean success);

    void onNumberOfInsightsReceived(String numberOfInsights);

    void sessionEnded(String message, String requestId);

    /**
     * The bridge calls this after registering the request id with the calling web view, and passes
     * the id first even though JavaScript supplies it second.
     */
    void sendRequestToEnrichServer(String requestId, String message);

    void sendRequestToPServer(String requestId, String message);

    void sessionError(String message, String requestId);

    void navigateToPage(JSONObject json);

    Context getContext();

    void talviraEvent(JSONObject json);

}
