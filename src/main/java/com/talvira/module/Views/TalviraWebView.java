/*
 * WebView that runs the widget page. It loads home/home.html from the "htmlPath" argument or from
 * the bundled asset folder, and exposes TalviraWebViewInterface to JavaScript as "TalviraAndroid".
 * When each page finishes loading, it calls talvira.startWidget with the argument map serialized
 * as JSON. Links under the same base URL stay in the view, and others go to an external app. The
 * arguments map is shared with TalviraView and gains "accFontSize" here before it is sent. Only
 * the four-argument constructor initializes, and the Context constructor leaves activity,
 * arguments and talvira null.
 */
package com.talvira.module.Views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.airbnb.lottie.LottieAnimationView;
import com.talvira.module.BridgeServices.TalviraDelegate;
import com.talvira.module.BridgeServices.TalviraWebViewInterface;
import com.talvira.module.Talvira;
import com.talvira.module.R;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TalviraWebView extends WebView {
    private static final String TAG = "ContentValues";

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    private HashMap<String, Object> arguments;

    private Talvira talvira;

    private LottieAnimationView lottieView;

    public HashMap<String, Object> getArguments() {
        return arguments;
    }

    private TalviraDelegate talviraDelegate;


    public TalviraWebView(Context context ) {
        super(context);
    }

    public TalviraWebView(Activity activity, TalviraDelegate talviraDelegate, HashMap<String, Object> parameters, Talvira talvira) {
        super(activity);
        this.activity = activity;
        this.talviraDelegate = talviraDelegate;
        this.arguments = parameters;
        this.talvira = talvira;
        // init must run after the fields are set, because configWebviewSettings writes into
        // arguments and the bridge captures talviraDelegate.
        init();
    }

    public void refresh() {
        String url = (String) getArguments().get("htmlPath");
        if(url == null){
            url = "file:///android_asset/talviraWebResources/";
        }
        Log.d(TAG, url);

        // htmlPath needs a trailing slash, because the path is appended directly: "X/" gives
        // "X/home/home.html".
        this.loadUrl(url + "home/home.html");
    }

    public void closeLoader() {
        // Requires an earlier changeProgress call; otherwise lottieView is null.
        lottieView.findViewById(R.id.loader_view).setVisibility(View.GONE);
    }

    public void changeProgress(LottieAnimationView view){
        this.lottieView = view;
        String url = (String) getArguments().get("htmlPath");
        if (url == null) {
            url = "file:///android_asset/talviraWebResources/";
        }
        Log.d(TAG, url);
        // The loader animation comes from the same base folder as the page.
        this.lottieView.setAnimation(url + "home/assets/loader-light.json");
        this.lottieView.loop(true);
        this.lottieView.playAnimation();
        this.lottieView.setVisibility(View.VISIBLE);
    }

    private void init() {
        configWebviewSettings();
        TalviraWebViewInterface talviraWebViewInterface = new TalviraWebViewInterface(this, talviraDelegate);
        addJavascriptInterface(talviraWebViewInterface, "TalviraAndroid");
    }

    private void configWebviewSettings() {
        // This setting is static, so it applies to every WebView in the process, and only
        // debuggable builds turn it on.
        setWebContentsDebuggingEnabled((getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cm) {
                Log.d("TalviraWebView", cm.message() + " -- From line "
                        + cm.lineNumber() + " of "
                        + cm.sourceId());
                // Returning true marks the message as handled after it is logged here.
                return true;
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every finished page, including in-view navigations; the JSON object's
                // text is inlined as JavaScript source.
                view.loadUrl("javascript:talvira.startWidget(JSON.parse(JSON.stringify("+getJson()+")));");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView wview, String url) {
                // A URL that starts with the base URL is loaded in this view, and anything else,
                // including null, goes to openExternally.
                if (url != null && url.startsWith(getBaseUrl())) {
                    wview.loadUrl(url);
                } else {
                    openExternally(url);
                }
                // Returning true in both branches stops the WebView from doing its own default
                // navigation.
                return true;
            }
        });
        WebSettings settings = getSettings();
        int textSize = settings.getTextZoom();
        // Reads the system text zoom before forcing it to 100, so a zoom of 130 reaches the page
        // as accFontSize 130 while the view renders at 100.
        arguments.put("accFontSize", textSize);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setNeedInitialFocus(true);
        settings.setTextZoom(100);
        //Allow LOCAL ASSETS access
        settings.setAllowFileAccessFromFileURLs(true);
        // Passing true also deletes cached files on disk, so each web view starts without cached
        // resources.
        clearCache(true);

    }

    private String getBaseUrl() {
        String url = (String) getArguments().get("htmlPath");
        if (url == null) {
            url = "file:///android_asset/talviraWebResources/";
        }
        return url;
    }

    private void openExternally(String url) {
        if (url == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the link, it is only logged.
            Log.d(TAG, "No application can handle " + url);
        }
    }

    private JSONObject getJson() {
        JSONObject json = new JSONObject();
        try {
            for (String key : arguments.keySet()) {
                // A value JSONObject rejects, such as a non-finite Double, ends the loop, and the
                // object built so far is returned.
                json.put(key, arguments.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }


    public Talvira getTalvira() {
        return talvira;
    }

}
