/*
 * Hosts the sign-in web page used for registration. It takes the user name and credential from the
 * launch intent, hands them to IbWebClient for auto-fill, and loads a sign-in address chosen from
 * the current project endpoint. It implements the client's callbacks: it toggles a progress bar,
 * shows a close-or-retry alert on errors and leaves the screen once the landing page is reached.
 * ButterKnife binds the views before the WebView is configured.
 */
package com.obledor.com.bt.btpublic.login.register;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.alertView.AlertTextObject;
import com.obledor.com.bt.uicomponents.alertView.AlertView;

public class WebViewActivity extends AppCompatActivity implements IbWebClient.IbClientInterface {

    // ---------- endPoint specs ----------
    private static final String DEV_IB_URL = "http://dev-ib.example/";
    private static final String LOCAL_IB_URL = "http://ci-ib.example/BTSignIn.aspx?sto=1";
    private static final String CI_IB_URL = "http://ci-ib.example/BTSignIn.aspx?sto=1";
    // ---------- endPoint specs ----------

    @BindView(R.id.webView1) WebView webView;
    @BindView(R.id.loading_srl) SuperRelativeLayout loadingSrl;
    @BindView(R.id.progressBar2) ProgressBar progressBar2;

    public static final String USER = "USER";
    public static final String PASS = "PASS";
    private String user, pass;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        ButterKnife.bind(this);
        // Both extras are optional; a missing one leaves its field null when the client is built.
        // Each is removed from the bundle after it is read.
        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if(bundle.containsKey(USER)){
                user = bundle.getString(USER);
                bundle.remove(USER);
            }
            if(bundle.containsKey(PASS)){
                pass = bundle.getString(PASS);
                bundle.remove(PASS);
            }
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the client's auto-fill script and the page's $ selector to
        // run; DOM storage is enabled for the page as well.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The client receives the credentials here, so they must already have been read from the
        // intent.
        webView.setWebViewClient(new IbWebClient(this, user, pass));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Page load progress, 0 to 100 as WebChromeClient reports it, drives the bar.
                progressBar2.setProgress(progress);
            }
        });
        loadIb();
    }

    private String getIbUrl() {
        // Three-way choice: the CI mobile endpoint maps to CI_IB_URL; otherwise an endpoint
        // containing ".local" maps to LOCAL_IB_URL, and any other endpoint to DEV_IB_URL.
        return !SessionInformation.getSingleton().getProjectEndpoint().equals("http://ci-mobile.example/")
                ?
                (SessionInformation.getSingleton().getProjectEndpoint().contains(".local") ? LOCAL_IB_URL: DEV_IB_URL )
                : CI_IB_URL;
    }

    private void loadIb() {
        webView.loadUrl(getIbUrl());
    }

    @Override
    public void showLoading() {
        progressBar2.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar2.setVisibility(View.GONE);
    }

    @Override
    public void onErrorDetected(int errorCode, String description) {
        AlertView alertWebView = AlertView.createAlert(1);
        alertWebView.mTitleInfo = new AlertTextObject("Error");
        alertWebView.mMessageInfo = new AlertTextObject(description);
        alertWebView.mFirstButton = new AlertButtonObject("Close", () -> this.finish());
        // Retry reloads the same sign-in address; if the form was already filled, the client's
        // isFirstTime is false and it is not filled again.
        alertWebView.mSecondButton = new AlertButtonObject("Retry", () -> this.loadIb());
        alertWebView.mIsBlur = true;
        alertWebView.show(getSupportFragmentManager(), AlertView.TAG);
    }

    @Override
    public void onFinishRegistration() {
        // Leaves the screen the same way a back press does.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView once the activity is destroyed.
        webView.destroy();
    }
}
