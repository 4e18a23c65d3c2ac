/*
 * Receives calls from JavaScript in the widget page and hands them to the delegate or to the
 * Talvira object that owns the web view. JavaScript bridge methods run on a WebView background
 * thread. sessionEnded and talviraEvent therefore post their work to the activity's UI thread,
 * while the other methods call the delegate directly on the bridge thread. Event JSON is flattened
 * into a map of string values before it is dispatched by its eventType.
 */
package com.talvira.module.BridgeServices;

import android.graphics.Color;
import android.webkit.JavascriptInterface;

import com.talvira.module.Utils.PLoggerFactory;
import com.talvira.module.Views.TalviraWebView;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class TalviraWebViewInterface {
    private TalviraWebView persoWebView;
    private TalviraDelegate talviraDelegate;
    private PLoggerFactory.Logger LOGGER = PLoggerFactory.getLogger(TalviraWebViewInterface.class);

    public TalviraWebViewInterface(TalviraWebView persoWebView, TalviraDelegate talviraDelegate) {
        this.persoWebView = persoWebView;
        // Set here, so every web view built through TalviraWebView's four-argument constructor
        // gets a transparent background.
        this.persoWebView.setBackgroundColor(Color.TRANSPARENT);
        this.talviraDelegate = talviraDelegate;
    }

    @JavascriptInterface
    public void sessionEnded(String message, String requestId) {
        persoWebView.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                talviraDelegate.sessionEnded(message, requestId);
            }
        });
    }

    @JavascriptInterface
    public void sessionError(String message, String requestId) {
        // Unlike sessionEnded, this runs on the bridge thread, so a delegate that touches views
        // must switch threads itself.
        talviraDelegate.sessionError(message, requestId);
    }

    @JavascriptInterface
    public void navigateToPage(String message) {
        // On malformed JSON the stack trace is printed and the delegate is not called.
        try {
            JSONObject json = new JSONObject(message);
            talviraDelegate.navigateToPage(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void sendRequestToPServer(String args, String requestID) {
        // The id is registered with this web view before the delegate sends the request, so it is
        // known before any reply can arrive.
        persoWebView.getTalvira().registerRequest(requestID, persoWebView);
        talviraDelegate.sendRequestToPServer(requestID, args);
    }

    @JavascriptInterface
    public void sendRequestToEnrichServer(String args, String requestID) {
        persoWebView.getTalvira().registerRequest(requestID, persoWebView);
        talviraDelegate.sendRequestToEnrichServer(requestID, args);
    }

    @JavascriptInterface
    public void talviraEvent(String jsonString) {
        // Each value is stored as its toString, so numbers and nested objects become strings:
        // {"data":{"eventType":"toggleModal","open":true}} gives eventType -> "toggleModal" and
        // open -> "true".
        final HashMap<String, Object> map = new HashMap<>();
        try {
            final JSONObject talviraEventObject = new JSONObject(jsonString);
            // Throws JSONException if "data" is missing or is not an object; the handler below
            // logs it.
            JSONObject dataJSON = talviraEventObject.getJSONObject("data");
            Iterator<String> keysItr = dataJSON.keys();
            while (keysItr.hasNext()) {
                String key = keysItr.next();
                map.put(key, dataJSON.get(key).toString());
            }
            // Without an eventType key, map.get returns null and toString throws a
            // NullPointerException, which the Throwable handler logs as malformed JSON.
            final String eventType = map.get("eventType").toString();
            persoWebView.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (eventType) {
                        case "closeNativeLoader":
                            persoWebView.getTalvira().handleCloseLoader();
                            break;
                        case "toggleModal":
                            persoWebView.getTalvira().handleTalviraModalShow(map);
                            break;
                        case "teaserClick":
                            talviraDelegate.goToTalviraStory(map);
                            break;
                        case "reporting":
                        case "userInformation-accountSelector":
                        case "refreshInsights":
                        case "refreshBudgets":
                        case "pageChange":
                        case "closeLoaderEvent":
                            // These types receive the whole original JSON object rather than the
                            // flattened map; control then falls into default, which only breaks,
                            // and unknown types are ignored.
                            talviraDelegate.talviraEvent(talviraEventObject);
                        default:
                            break;
                    }
                }
            });
        } catch (JSONException e) {
            // Only failures before posting are caught here, and they are logged only when debug
            // mode is on; exceptions inside the Runnable surface later on the UI thread.
            LOGGER.error("Could not parse malformed JSON:" + jsonString, e);
        } catch (Throwable t) {
            LOGGER.error("Could not parse malformed JSON:" + jsonString, t);
        }
    }
}
