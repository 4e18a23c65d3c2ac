/*
 * Shows an add-money payment page in a WebView and decides what happens to each link the page
 * follows. The start URL comes from page data, either directly under URL_TO_REDIRECT or from a
 * deep-link action; if neither gives a URL, an error alert sends the user to the dashboard.
 * Non-https links are handed to another app. Https links that contain the payments host are not
 * loaded; they become a payment progress request to the presenter. The presenter's reply loads a
 * further URL, opens the payment status page, or shows an error alert.
 */
package com.obledor.com.bt.btprivate.psd2.addmoney;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.cards.changecardlimits.base.BaseFragment;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.deeplink.AddMoneyDeepLinkAction;
import com.obledor.com.bt.network.objects.request.addmoney.AddMoneyPaymentProgressRequest;
import com.obledor.com.bt.network.objects.responses.psd2.addmoney.AddMoneyGetPaymentProgressResponse;
import com.obledor.com.bt.network.presenters.AddMoneyFlowPresenter;
import com.obledor.com.bt.network.views.AddMoneyFlowView;
import com.obledor.com.bt.objects.PageData;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonClickInterface;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class AddMoneyWebViewFragment extends BaseFragment implements AddMoneyFlowView {

    /**
     * STEP_TAG and TOKEN_TAG are substrings searched for in an intercepted URL; METHOD_STEP and
     * METHOD_TOKEN are the method values sent with the request.
     */
    public static final String STEP_TAG = "/step";
    public static final String TEMP_TOKEN_TAG = "temp_token";
    public static final String TOKEN_TAG = "/token";
    public static final String METHOD_STEP = "step";
    public static final String METHOD_TOKEN = "token";
    /**
     * Its hashCode serves as the request tag passed to the presenter.
     */
    private static final String TAG = "AddMoneyWebViewFragment";
    public static final String URL_TO_REDIRECT = "URL_TO_REDIRECT";

    /**
     * Assigned by ButterKnife in onCreateView and set back to null in onDestroyView.
     */
    @BindView(R.id.add_money_webView)
    WebView addMoneyWebView;

    @InjectPresenter
    AddMoneyFlowPresenter addMoneyFlowPresenter;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ConstraintLayout mView = (ConstraintLayout) inflater.inflate(R.layout.add_momey_webview_fragment, container, false);
        // The bind must run before initUI, because initUI configures addMoneyWebView.
        unbinder = ButterKnife.bind(this, mView);
        initUI();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The toolbar arrow goes through onBackPressed, so it steps back through the page history
        // before it leaves the fragment.
        showToolbarBackArrow(() -> {
            if (getActivity() != null) {
                onBackPressed();
            }
        });
    }


    private void initUI() {

        addMoneyWebView.getSettings().setJavaScriptEnabled(true);
        addMoneyWebView.getSettings().setDomStorageEnabled(true);

        addMoneyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A null or empty URL skips every branch and reaches return true, which cancels
                // that navigation.
                if (!TextUtils.isEmpty(url)) {

                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();
                    // A URL without a scheme counts as non-https, as does an http URL, for
                    // example.
                    boolean isHttps = scheme != null && scheme.equals("https");

                    // When there is no context, a non-https URL goes to the else branch and is
                    // matched against the payments host instead.
                    if (getContext() != null && !isHttps) {
                        PackageManager packageManager = getContext().getPackageManager();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (packageManager.queryIntentActivities(browserIntent, 0).isEmpty()) {
                            // No app to handle the Intent
                            showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
                        } else {
                            startActivity(browserIntent);
                        }
                        // Returning true stops the WebView from loading the URL itself, whether or
                        // not an app was found.
                        return true;
                    } else {
                        // A matching URL is never shown in the page; it is turned into a progress
                        // request and the method returns true.
                        if (url.contains("payments-api.example")) {
                            callPaymentProgress(url);
                        } else {
                            super.shouldOverrideUrlLoading(webView, url);
                            // Returning false lets the WebView load any other https URL normally.
                            return false;
                        }
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // This only defers to the base WebViewClient, which cancels the load when there is
                // an SSL error.
                super.onReceivedSslError(view, handler, error);
            }
        });

        if (getPageData() != null) {
            if (getPageData().containsInOtherData("ACTION_BAR_TITLE")) {
                setActionBarTitle((String) getPageData().getOtherData().get("ACTION_BAR_TITLE"));
            }


            // URL_TO_REDIRECT takes precedence; the deep-link bundle is checked only when that key
            // is absent.
            if (getPageData().containsInOtherData(URL_TO_REDIRECT)) {
                addMoneyWebView.loadUrl((String) getPageData().getOtherData().get(URL_TO_REDIRECT));
            } else {
                if (getPageData().containsInOtherData("DEEP_LINK_BUNDLE")) {
                    AddMoneyDeepLinkAction addMoneyDeepLinkAction = (AddMoneyDeepLinkAction) getPageData().getOtherData().get("DEEP_LINK_BUNDLE");
                    if (addMoneyDeepLinkAction != null && !TextUtils.isEmpty(addMoneyDeepLinkAction.getRedirectURL())) {
                        addMoneyWebView.loadUrl(addMoneyDeepLinkAction.getRedirectURL());
                    } else {
                        showGotoDashBoard();
                    }
                    // The bundle is removed once it has been read, so a later initUI on the same
                    // page data finds no bundle and shows the dashboard alert.
                    getPageData().getOtherData().remove("DEEP_LINK_BUNDLE");
                } else {
                    showGotoDashBoard();
                }
            }

        } else {
            showGotoDashBoard();
        }
    }

    private void showGotoDashBoard() {
        // The single alert button takes the user to the dashboard through gotoDashboard.
        AlertButtonClickInterface onCheckAgainButtonListener = () -> {
            gotoDashboard();
        };

        showAlertWithOneButton(null,
                getResources().getString(R.string.error_generic_server_error_message),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), onCheckAgainButtonListener), 1, false);
    }


    /**
     * The step is the last path segment and the token is the temp_token query value, which is null
     * when absent. For example, a path ending in /step/confirm with temp_token=abc gives step
     * confirm, token abc and method step. The "/step" check runs first, so a URL containing both
     * tags uses METHOD_STEP. A URL with neither tag gets an empty request.
     */
    private AddMoneyPaymentProgressRequest buildPaymentProgressRequest(String url) {
        Uri uri = Uri.parse(url);
        String step = uri.getLastPathSegment();
        final String tokenValue = uri.getQueryParameter(TEMP_TOKEN_TAG);
        if (url.contains(STEP_TAG))
            return new AddMoneyPaymentProgressRequest(step, tokenValue, METHOD_STEP);
        else if (url.contains(TOKEN_TAG))
            return new AddMoneyPaymentProgressRequest(step, tokenValue, METHOD_TOKEN);
        else
            return new AddMoneyPaymentProgressRequest();


    }

    private void callPaymentProgress(String url) {
        // The result arrives later through onGetPaymentProgressSuccess or
        // onGetPaymentProgressFailed.
        addMoneyFlowPresenter.getPaymentProgress(
                TAG.hashCode(),
                buildPaymentProgressRequest(url));
    }

    private void gotoPaymentStatus(String paymentId) {

        // The payment ID travels to the status screen under the PAYMENT_ID_TAG key of a new
        // PageData.
        HashMap<String, Object> stageHashMap = new HashMap<>();

        stageHashMap.put("PAYMENT_ID_TAG", paymentId);

        PageData pageData = new PageData(null, null, null, stageHashMap);

        MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "GOTO_ADD_MONEY_STATUS", pageData);
    }

    @Override
    public boolean onBackPressed() {

        // Back first moves through the WebView's own history. The fragment's default back handling
        // runs only when there is no earlier page.
        if (addMoneyWebView.canGoBack()) {
            addMoneyWebView.goBack();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onGetPaymentProgressSuccess(AddMoneyGetPaymentProgressResponse getPaymentProgressResponse) {
        // The order of checks matters. A URL with no payment ID keeps the user in the web flow. A
        // payment ID opens the status page even if a URL is also present. With neither, the server
        // message is shown, or the generic error if that message is empty.
        if (TextUtils.isEmpty(getPaymentProgressResponse.getPaymentProgressResult().getPaymentId()) && !TextUtils.isEmpty(getPaymentProgressResponse.getPaymentProgressResult().getUrl())) {
            addMoneyWebView.loadUrl(getPaymentProgressResponse.getPaymentProgressResult().getUrl());
        } else if (!TextUtils.isEmpty(getPaymentProgressResponse.getPaymentProgressResult().getPaymentId())) {
            gotoPaymentStatus(getPaymentProgressResponse.getPaymentProgressResult().getPaymentId());
        } else {
            String paymentErrorMessage = getPaymentProgressResponse.getPaymentProgressResult().getMessage();
            onGetPaymentProgressFailed(TextUtils.isEmpty(paymentErrorMessage) ? getString(R.string.error_generic_server_error_message) : paymentErrorMessage, null);
        }
    }

    @Override
    public void onGetPaymentProgressFailed(String message, ErrorObj errorObj) {
        // This button passes null page data to the dashboardPage action.
        AlertButtonClickInterface onGoToDashboardButtonListener = () -> MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(), "dashboardPage", null);
        showAlertWithOneButton(null, message, new AlertButtonObject(getResources().getString(R.string.error_view_go_to_dashboard), onGoToDashboardButtonListener), 1, false);
    }
}
