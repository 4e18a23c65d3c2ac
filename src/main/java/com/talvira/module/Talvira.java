/*
 * Embeds a web-based widget in a host app and carries server traffic between the host and the
 * page's JavaScript bridge. startWidgetWithView builds a TalviraWebView from a parameter map and
 * keeps it in persoWebView, which the later page calls need, so a widget must be started first.
 * initPush, initTalvira and getNumberOfInsights send JSON bodies carrying a "type" field to the
 * delegate's sendRequestToPServer under fixed request ids. The host answers through
 * handleServerResponse with the same id: known ids are handled natively and reported to the
 * delegates, and every other id is passed into the page as Base64 through a javascript: URL. The
 * modal flag is static, so all instances share it.
 */
package com.talvira.module;

import android.app.Activity;
import android.util.Base64;

import com.talvira.module.BridgeServices.TalviraDelegate;
import com.talvira.module.BridgeServices.PushDelegate;
import com.talvira.module.Fregments.TalviraFragment;
import com.talvira.module.Utils.PLoggerFactory;
import com.talvira.module.Views.TalviraView;
import com.talvira.module.Views.TalviraWebView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Talvira {

    /**
     * Holds the same text as PDB_BANK_SESSION_ID.
     */
    public static final String BANK_SESSION_ID = "bankSessionId";
    /**
     * Request ids used as keys in the JSONObject overload of handleServerResponse. A response must
     * come back with the id its request was sent under, or it falls through to the page.
     */
    private final static String INIT_TALVIRA_REQ_ID = "initTalviraRequestId";
    private final static String NUMBER_OF_INSIGHTS_REQ_ID = "numberOfInsightsReqId";
    /**
     * Responses under this id go to handleInitTalviraResponse, not to the talvira delegate.
     */
    public static final String PUSH_INIT_PERSO_REQ_ID = "pushReqId";
    public static final String PUSH_SETTINGS_REQ_ID = "push_Settings_ReqId";
    public static final String TOKEN_RECEIVER_INTENT_FILTER =
            "com.talvira.module.token_receiver_intent_filter";
    public static final String TALVIRA_SENDER_ID = "YOUR_SENDER_ID";
    /**
     * Keys for the parameter maps and JSON bodies. Of these, this class reads or writes only
     * debugMode, channel, deviceType, type and ctxId.
     */
    public static final String PDB_BASEURL = "baseUrl";
    public static final String PDB_DARKMODE = "darkMode";
    public static final String PDB_HINTS = "hints";
    public static final String PDB_BANKID = "bankId";
    public static final String PDB_BANK_SESSION_ID = "bankSessionId";
    public static final String PDB_HEADER_NAME = "headerName";
    public static final String PDB_HEADER_DATE = "headerDate";
    public static final String PDB_HEADER_TIME = "headerTime";
    public static final String PDB_PROTOCOL_VERSION = "protocolVersion";
    public static final String PDB_USER_AGENT_INFO = "userAgentInfo";
    public static final String PDB_AUTO_GENERATE = "autoGenerate";
    public static final String PDB_ENABLE_LOADER = "enableNativeLoader";
    public static final String PDB_LOADER_EVENT = "loaderEvent";
    public static final String PDB_AUTH_TOKEN = "authToken";
    public static final String PDB_HTTP_HEADERS = "httpHeaders";
    public static final String PDB_DEBUG_MODE = "debugMode";
    public static final String PDB_API_ENGINE_PROXY_FORWARD_ADDRES = "ApiEngine-ProxyForwardAddress";
    public static final String PDB_IS_PAY_LOAD_ENCODED = "isPayloadEncoded";
    public static final String PDB_EFFECTIVE_TIME = "effectiveTime";
    public static final String PDB_HTML_PATH = "htmlPath";
    public static final String PDB_WIDGET_TYPE = "widgetType";
    public static final String PDB_INITIATION_MODE = "initiationMode";
    public static final String PDB_CHANNEL = "channel";
    public static final String PDB_ERROR_MODE = "errorMode";
    public static final String PDB_TYPE = "type";
    public static final String PDB_EVENT_TYPE = "eventType";
    public static final String PDB_PAYLOAD = "payload";
    public static final String PDB_WIDGET_HEIGHT = "widget-height";
    public static final String PDB_WIDGET_WIDTH = "widget-width";
    public static final String PDB_INSTANCE_ID = "instanceId";
    public static final String PDB_CTX_ID = "ctxId";
    public static final String PDB_LANG = "lang";
    public static final String PDB_DEVICE_ID = "deviceId";
    public static final String PDB_DEVICE_TYPE = "deviceType";
    public static final String PDB_EVENTSINFOLIST = "eventsInfoList";
    public static final String PDB_INSIGHT_ID = "insightId";
    public static final String PDB_TEASER_CLICK = "teaserClick";
    public static final String PDB_DEVICE_TOKEN = "deviceToken";
    public static final String PDB_SERVER_CONTEXT_PARTY_ID = "ServerContext_PartyId";
    public static final String PDB_P_SERVER_URL = "pserverUrl";
    public static final String PDB_P_DELEGATE = "pDelegate";
    public static final String PDB_CONTENT_TYPE = "Content-Type";
    public static final String PDB_THEME = "theme";
    public static final String PDB_USER_ID = "userId";
    public static final String PDB_BLOCKSREGISTERATION = "blocksRegistration";
    public static final String PDB_USEREMOTEASSETS = "useRemoteAssets";
    public static final String PDB_SETTINGS = "settings";

    /**
     * Stays null with the one-argument constructor, so every push callback below checks it before
     * use.
     */
    private PushDelegate pushDelegate = null;
    private TalviraDelegate talviraDelegate = null;
    /**
     * Filled by registerRequest and keyed by request id. Registering an id again replaces the
     * earlier view.
     */
    private Map<String, TalviraWebView> requestsMap = null;
    private PLoggerFactory.Logger LOGGER = null;
    /**
     * Set only by the map overload of initPush; a missing key gives "".
     */
    private String mUserId = "";
    private String protocolVersion = "";

    /**
     * Null until a widget is started. Each start replaces it, so later page calls reach only the
     * most recent widget.
     */
    private TalviraWebView persoWebView=null;

    /**
     * This is static, so the modal flag is shared by every Talvira instance.
     */
    private static Boolean toggleModal = false;

    /**
     * Without a push delegate, push init and push settings responses are dropped.
     */
    public Talvira(TalviraDelegate talviraDelegate) {
        LOGGER = PLoggerFactory.getLogger(Talvira.class);
        this.talviraDelegate = talviraDelegate;
        this.requestsMap = new HashMap<>();
    }

    public Talvira(TalviraDelegate talviraDelegate, PushDelegate pushDelegate) {
        LOGGER = PLoggerFactory.getLogger(Talvira.class);
        this.talviraDelegate = talviraDelegate;
        this.pushDelegate = pushDelegate;
        this.requestsMap = new HashMap<>();
    }

    /**
     * Changes the caller's map in place: channel and deviceType are forced to "android",
     * overwriting any value given. Debug mode is applied globally before the view is built. A
     * debugMode key mapped to null throws NullPointerException.
     */
    public TalviraView startWidgetWithView(Activity activity, final HashMap<String, Object> elementsHashMap) {
        if (elementsHashMap.containsKey(PDB_DEBUG_MODE)) {
            PLoggerFactory.setDebugMode(elementsHashMap.get(PDB_DEBUG_MODE).toString());
        }

        elementsHashMap.put(PDB_CHANNEL, "android");
        elementsHashMap.put(PDB_DEVICE_TYPE, "android");

        persoWebView = new TalviraWebView(activity, talviraDelegate, elementsHashMap, this);

        return new TalviraView(activity, persoWebView);
    }

    /**
     * Needs a started widget, since persoWebView is dereferenced directly.
     */
    public void handleCloseLoader(){
        this.persoWebView.closeLoader();
    }

    /**
     * Builds the view through startWidgetWithView, so the same map changes and persoWebView
     * replacement apply.
     */
    public TalviraFragment startWidgetWithFragment(Activity activity, final HashMap<String, Object> elementsHashMap) {
        TalviraView talviraView = startWidgetWithView(activity, elementsHashMap);
        TalviraFragment talviraFragment = new TalviraFragment();
        talviraFragment.setTalviraView(talviraView);
        LOGGER.debug("startTalviraWithInsightId is finish");
        return talviraFragment;
    }

    /**
     * Aliases that forward to the matching handleServerResponse overload.
     */
    public void handlePServerResponse(String responseStr, String requestId) {
        handleServerResponse(responseStr, requestId);
    }

    public void handlePServerResponse(JSONObject responseObj, String requestId) {
        handleServerResponse(responseObj, requestId);
    }

    /**
     * The response text goes to the page as UTF-8 Base64 with NO_WRAP, so the encoded text has no
     * line breaks or quotes and fits inside the single-quoted JS literal. For example, "{}"
     * becomes 'e30='. requestId is inserted as is, so it must not contain a single quote.
     */
    public void handleServerResponse(String responseStr, String requestId) {
        LOGGER.debug("handleServerResponse, request id: " + requestId);
        // If UTF-8 encoding fails, the empty array means the page gets an empty payload instead of
        // an exception.
        byte[] data = new byte[0];
        try {
            data = responseStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
        LOGGER.debug("handleServerResponse JSBridge->handleServerResponse invoked, request id: " + requestId);
        final String urlPath = "javascript:talvira.getJSBridge().handleServerResponse('" + base64 + "'," + "'" + requestId + "');";


        // post puts loadUrl on the view's UI thread, so this method may be called from a network
        // thread.
        persoWebView.post(new Runnable() {
            @Override
            public void run() {
                persoWebView.loadUrl(urlPath);
            }
        });
    }

    /**
     * Routes by request id. NUMBER_OF_INSIGHTS passes the raw JSON text on, and INIT_TALVIRA
     * reports true whatever the body holds. Unknown ids reach the string overload and so need a
     * started widget.
     */
    public void handleServerResponse(JSONObject jsonObject, String requestId) {
        String payload = jsonObject.toString();
        switch (requestId) {
            case PUSH_INIT_PERSO_REQ_ID:
                handleInitTalviraResponse(jsonObject);
                break;
            case NUMBER_OF_INSIGHTS_REQ_ID:
                talviraDelegate.onNumberOfInsightsReceived(payload);
                break;
            case INIT_TALVIRA_REQ_ID:
                talviraDelegate.onInitTalviraResponse(true);
                break;
            case PUSH_SETTINGS_REQ_ID:
                handlePushSettingsResponse(jsonObject);
                break;
            default:
                handleServerResponse(payload, requestId);
                break;
        }
    }

    /**
     * Reports false to the push delegate on both paths. The catch is reached only if the
     * delegate's callback throws, and then it is called again with false.
     */
    private void handleInitTalviraResponse(JSONObject jsonObject) {
        LOGGER.debug(PUSH_INIT_PERSO_REQ_ID + " response: " + jsonObject.toString());
        try {
            if (pushDelegate != null) {
                pushDelegate.onInitPushResponse(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (pushDelegate != null) {
                pushDelegate.onInitPushResponse(false);
            }
        }
    }

    /**
     * Passes on the boolean "ok" field. org.json also accepts the strings "true" and "false" here.
     * A missing or non-boolean "ok" reports false, and with no push delegate the response is
     * ignored.
     */
    private void handlePushSettingsResponse(JSONObject jsonObject) {
        if (pushDelegate != null) {
            try {
                boolean responseStatus = jsonObject.getBoolean("ok");
                pushDelegate.onInitPushResponse(responseStatus);
            } catch (JSONException e) {
                e.printStackTrace();
                pushDelegate.onInitPushResponse(false);
            }
        }
    }

    /**
     * Wire keys whose toString gives the JSON field name, for example USER_ID gives "userId".
     * initPush reads the map through PROTOCOL_VERSION and USER_ID. HITS maps to "hints".
     */
    public enum Attr {
        INSIGHT_ID ("insightId"),
        USER_ID ("userId"),
        CTX_ID ("ctxId"),
        LANG ("lang"),
        DEVICE_TYPE ("deviceType"),
        HEADER_BANKER_NAME ("headerName"),
        HEADER_DATE ("headerDate"),
        HEADER_TIME ("headerTime"),
        PROTOCOL_VERSION ("protocolVersion"),
        USER_AGENT_INFO ("userAgentInfo"),
        AUTH_TOKEN ("authToken"),
        HTTP_HEADERS ("httpHeaders"),
        HITS ("hints"),
        P_DELEGATE ("pDelegate"),
        P_SERVER_URL ("pserverUrl");
        private final String text;

        Attr(String s) {
            this.text = s;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Maps a request id to the web view that issued it.
     */
    public void registerRequest(String requestId, TalviraWebView talviraWebView) {
        this.requestsMap.put(requestId, talviraWebView);
        LOGGER.debug("Request register: " + requestId);
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any case, so {"value": "TRUE"} sets the flag
     * and "yes" clears it. A missing "value" key throws NullPointerException.
     */
    public void handleTalviraModalShow(HashMap<String, Object> elementsHashMap) {
        setToggleModal(Boolean.parseBoolean(elementsHashMap.get("value").toString()));
    }

    /**
     * Reads the static field, so it returns the last value set through any instance.
     */
    public Boolean getToggleModal() {
        return Talvira.toggleModal;
    }

    public void setToggleModal(Boolean toggleModal) {
        Talvira.toggleModal = toggleModal;
    }

    /**
     * Calls loadUrl directly without post, so it must run on the UI thread, unlike
     * handleServerResponse and injectJS.
     */
    public void closePersoModal(){
        String urlPath = "javascript:Talvira.utils.persoModalManager.closeModal('')";
        persoWebView.loadUrl(urlPath);
    }

    /**
     * Convenience overload that fixes protocolVersion at "2.3".
     */
    public void initPush(String userId) {
        HashMap<String, Object> elementsHashMap = new HashMap<String, Object>();
        elementsHashMap.put("userId", userId);
        elementsHashMap.put("protocolVersion", "2.3");
        initPush(elementsHashMap);
    }

    /**
     * The body gets type "initTalvira", the same as initTalvira, but it goes out under
     * PUSH_INIT_PERSO_REQ_ID, so its response goes to the push delegate. For example, {userId:
     * "u1"} is sent as {"userId":"u1","type":"initTalvira"}, with protocolVersion stored as "".
     */
    public void initPush(HashMap<String, Object> elementsHashMap) {
        protocolVersion = elementsHashMap.get(Talvira.Attr.PROTOCOL_VERSION.toString()) == null ? "" : elementsHashMap.get(Talvira.Attr.PROTOCOL_VERSION.toString()).toString();
        mUserId = elementsHashMap.get(Talvira.Attr.USER_ID.toString()) == null ? "" : elementsHashMap.get(Talvira.Attr.USER_ID.toString()).toString();
        // Any "type" already in the map is overwritten by the put below.
        JSONObject initParams = new JSONObject(elementsHashMap);
        try {
            initParams.put(PDB_TYPE, "initTalvira");
        } catch (JSONException e) {
            e.printStackTrace();
            LOGGER.debug("error creating request body - " + e.getMessage());
        }
        talviraDelegate.sendRequestToPServer(PUSH_INIT_PERSO_REQ_ID, initParams.toString());
    }

    /**
     * Convenience overload that fixes protocolVersion at "2.3".
     */
    public void initTalvira(String userId) {
        HashMap<String, Object> elementsHashMap = new HashMap<String, Object>();
        elementsHashMap.put("userId", userId);
        elementsHashMap.put("protocolVersion", "2.3");
        initTalvira(elementsHashMap);
    }

    /**
     * Unlike initPush, it stores no user id or protocol version, and its response triggers
     * onInitTalviraResponse(true).
     */
    public void initTalvira(HashMap<String, Object> elementsHashMap) {
        JSONObject initParams = new JSONObject(elementsHashMap);
        try {
            initParams.put(PDB_TYPE, "initTalvira");
        } catch (JSONException e) {
            e.printStackTrace();
            LOGGER.debug("error creating request body - " + e.getMessage());
        }
        talviraDelegate.sendRequestToPServer(INIT_TALVIRA_REQ_ID, initParams.toString());
    }

    /**
     * Convenience defaults are lang "en" and protocol "2.3". No ctxId is set, so the body has
     * none.
     */
    public void getNumberOfInsights(String userId) {
        HashMap<String, Object> elementsHashMap = new HashMap<String, Object>();
        elementsHashMap.put("userId", userId);
        elementsHashMap.put("lang", "en");
        elementsHashMap.put("protocolVersion", "2.3");
        getNumberOfInsights(elementsHashMap);
    }

    /**
     * The response arrives under NUMBER_OF_INSIGHTS_REQ_ID and its JSON text goes to
     * onNumberOfInsightsReceived.
     */
    public void getNumberOfInsights(HashMap<String, Object> elementsHashMap) {
        JSONObject requestBody = new JSONObject(elementsHashMap);
        try {
            requestBody.put(PDB_TYPE, "getNumberOfInsights");
            // org.json removes a key when put with null, so a missing ctxId leaves the field
            // absent, not null.
            requestBody.put(PDB_CTX_ID, elementsHashMap.get(PDB_CTX_ID));
            // Replaces any authToken from the map with the boolean true.
            requestBody.put("authToken", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        talviraDelegate.sendRequestToPServer(NUMBER_OF_INSIGHTS_REQ_ID, requestBody.toString());
    }

    /**
     * Starts the widget in the already loaded page with the map as options. The debugMode handling
     * matches startWidgetWithView.
     */
    public void injectJS(HashMap<String, Object> elementsHashMap) {

        if (elementsHashMap.containsKey(PDB_DEBUG_MODE)) {
            PLoggerFactory.setDebugMode(elementsHashMap.get(PDB_DEBUG_MODE).toString());
        }

        JSONObject jJSContent = new JSONObject();
        try {
            // Copies the entries one by one. A null value drops its key under org.json put rules.
            for (String key : elementsHashMap.keySet()) {
                jJSContent.put(key, elementsHashMap.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Concatenation uses the JSONObject's toString, so the object appears as a JS literal.
        // JSON.parse(JSON.stringify(...)) then passes startWidget a plain copy, for example
        // talvira.startWidget(JSON.parse(JSON.stringify({"lang":"en"}))).
        final String injectText = "javascript:talvira.startWidget(JSON.parse(JSON.stringify(" + jJSContent + ")));";
        // Posted to the UI thread like the server response path, so it may be called off the main
        // thread once a widget exists.
        persoWebView.post(new Runnable() {
            @Override
            public void run() {
                persoWebView.loadUrl(injectText);
            }
        });
    }
}
