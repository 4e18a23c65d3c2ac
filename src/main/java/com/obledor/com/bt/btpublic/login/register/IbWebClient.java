/*
 * Drives an embedded sign-in page. It mirrors page loading into the host's loading indicator,
 * fills in and submits the login form once, and reports completion when navigation reaches the
 * landing page. The host implements IbClientInterface and receives every callback. The
 * landing-page check runs in shouldOverrideUrlLoading, shouldInterceptRequest and
 * dispatchPageFinished, and each of them calls onFinishRegistration on its own. WebView errors are
 * forwarded with their code and description.
 */
package com.obledor.com.bt.btpublic.login.register;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obledor.android.core.features.views.BaseView;

public class IbWebClient extends WebViewClient {

    private IbClientInterface clientInterface;
    /**
     * Set to false after the first injection, so later loads of the sign-in page by the same
     * client are not auto-filled.
     */
    private boolean isFirstTime = true;
    /**
     * pass is blanked right after the script is built, so the credential is held only until the
     * first auto-fill.
     */
    private String user, pass;

    // ---------- btSignIn.aspx specs ----------
    private static final String OVERRIDE_URL_SIGN_IN_IB = "/BTSignIn.aspx";
    // ---------- btSignIn.aspx specs ----------

    // ---------- btLandingPage.aspx specs ----------
    private static final String OVERRIDE_URL_LOGIN_IB = "/BTLandingPage.aspx";
    // ---------- btLandingPage.aspx specs ----------

    // ---------- "btnLogin element" specs ----------
    private static final String btnLogin_IB = "btnLogin";
    // ---------- "btnLogin element" specs ----------

    // ---------- "txtUserName_txField element" specs ----------
    private static final String txtUserName_txField_IB = "txtUserName_txField";
    // ---------- "txtUserName_txField element" specs ----------

    // ---------- "txtCredential_txField element" specs ----------
    private static final String txtCredential_txField_IB = "txtCredential_txField";
    // ---------- "txtCredential_txField element" specs ----------

    public IbWebClient(IbClientInterface clientInterface, String user, String pass) {
        this.clientInterface = clientInterface;
        this.user = user;
        this.pass = pass;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        clientInterface.showLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        clientInterface.hideLoading();
        dispatchPageFinished(view, url);
    }

    private void dispatchPageFinished(WebView view, String url) {

        // The two checks run independently, so a URL containing both paths triggers both actions.
        if (url.contains(OVERRIDE_URL_SIGN_IN_IB))
            executeAutoFillAndClick(view, url);

        if (url.contains(OVERRIDE_URL_LOGIN_IB))
            clientInterface.onFinishRegistration();

    }

    // Fills in the sign-in form and submits it, only on the first load
    private void executeAutoFillAndClick(WebView view, String url) {

        if (!isFirstTime)
            return;

        // The javascript: URL runs three statements in order: set the user name, set the
        // credential, then click login.
        String preformAutoFill = "javascript:{"
                + jsLoadUserName()
                + jsLoadCredential()
                + preformClickIb()
                + " }";
        // Cleared after the script is built but before it is loaded; the script string already
        // contains the value.
        pass = "";

        view.loadUrl(preformAutoFill);
        isFirstTime = false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains(OVERRIDE_URL_LOGIN_IB)) {
            clientInterface.onFinishRegistration();
            // Returning true stops the WebView from loading the landing page.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (url.contains(OVERRIDE_URL_LOGIN_IB)) {
            // Runs on a WebView background thread, so the callback is posted to the UI thread
            view.post(() -> clientInterface.onFinishRegistration());
            // Returning null lets the WebView fetch the resource normally.
            return null;
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Runs after the default handling; the host decides what to show.
        clientInterface.onErrorDetected(errorCode, description);
    }

    private String jsLoadUserName() {
        return setValueInUiElement(txtUserName_txField_IB, user);
    }

    private String jsLoadCredential() {
        return setValueInUiElement(txtCredential_txField_IB, pass);
    }

    // - UI js execution
    private String uiElement(String elementId) {
        // Example: btnLogin gives $('[id$=btnLogin]'), a selector that matches elements whose id
        // ends with that text, so prefixed ids still match; it relies on the page providing $.
        return "$('[id$=" + elementId + "]')";
    }

    private String setValueInUiElement(String elementId, String value) {
        // Escape the value so it stays inside the single-quoted JS string literal
        String escapedValue = value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
        return uiElement(elementId) + ".val('" + escapedValue + "');";
    }

    private String preformClickIb() {
        return uiElement(btnLogin_IB) + ".click();";
    }

    // ---------- Callback ----------
    public interface IbClientInterface extends BaseView {
        /**
         * showLoading and hideLoading, which the client also calls, come from BaseView.
         */
        void onFinishRegistration();

        void onErrorDetected(int errorCode, String description);
    }
}
