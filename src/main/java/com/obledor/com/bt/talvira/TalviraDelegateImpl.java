/*
 * Implements TalviraDelegate with no behaviour. Every callback body is empty, and getContext
 * returns null, so any caller that uses the context must handle null.
 */
package com.obledor.com.bt.talvira;

import android.content.Context;

import com.talvira.module.BridgeServices.TalviraDelegate;

import java.util.HashMap;

import org.json.JSONObject;

public class TalviraDelegateImpl implements TalviraDelegate {
    @Override
    public void onInitTalviraResponse(boolean status) {
    }

    @Override
    public Context getContext() {
        // Always null here, because no context is stored.
        return null;
    }

    @Override
    public void talviraEvent(JSONObject obj) {
    }

    @Override
    public void onNumberOfInsightsReceived(String numOfInsights) {
    }

    @Override
    public void sendRequestToEnrichServer(String requestId, String message) {

    }

    @Override
    public void goToTalviraStory(HashMap<String, Object> hashMap) {

    }

    @Override
    public void sendRequestToPServer(String requestId, String message) {

    }

    @Override
    public void sessionEnded(String message, String requestId) {

    }

    @Override
    public void sessionError(String message, String requestId) {

    }

    @Override
    public void navigateToPage(JSONObject obj) {

    }
}
