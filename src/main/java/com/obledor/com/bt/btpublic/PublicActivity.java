/*
 * Base activity for public screens that bootstraps the core configuration through a chain of
 * presenter callbacks. setAppConfigurations initialises the database helper and requests the
 * stored endpoint. onGetEndpointSuccess keeps that endpoint and requests the locale.
 * onGetLanguageRegionDefinitionSuccess then builds a CoreConfigurationObject and hands it to
 * configurationsPresenter, falling back to the session's project endpoint and a system-matched
 * locale when data is missing. The class also offers helpers that reset the task to the login
 * screen and a mandatory app-update popup, and most of its view callbacks are left empty.
 */
package com.obledor.com.bt.btpublic;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.obledor.android.core.features.presenters.configurations.ConfigurationsPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.logout.LogoutPresenter;
import com.obledor.android.core.features.views.configurations.ConfigurationsView;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.logout.LogoutView;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.logout.ResponseLogout;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btpublic.login.Login3Activity;
import com.obledor.com.bt.configs.Configs;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.ValidationClass;

import java.util.HashMap;

import moxy.presenter.InjectPresenter;

public class PublicActivity extends BaseActivity implements ConfigurationsView, SettingsConfigurationView, LogoutView {

    /**
     * Passed as the identifier argument of showAlertWithOneButton in showNeedAppUpdatePopup.
     */
    private static final int OK = 1;
    /**
     * Null until onGetEndpointSuccess runs, and read later in
     * onGetLanguageRegionDefinitionSuccess.
     */
    private String endpoint;

    /**
     * Left package-visible so the generated presenter binder can assign it directly.
     */
    @InjectPresenter
    ConfigurationsPresenter configurationsPresenter;

    @InjectPresenter
    public SettingsConfigurationsPresenter settingsConfigurationsPresenter;

    @InjectPresenter
    LogoutPresenter logoutPresenter;
    /**
     * Null until setAppConfigurations is called, and later passed to getLocale so the locale
     * lookup uses that activity.
     */
    private Activity activity;

    /**
     * Starts the configuration chain, and must be called only after Moxy has bound the presenters,
     * since the fields are null before that.
     */
    public void setAppConfigurations(Activity activity) {
        this.activity = activity;
        this.configurationsPresenter.initDatabaseHelper();
        this.settingsConfigurationsPresenter.getEndpoint();
    }

    public void doLogoutAndGoToLogin() {
        // The logout request is fired and navigation continues at once, without waiting for
        // onLogoutSuccess or onLogoutFailed, which are both empty.
        this.logoutPresenter.doLogout(new BaseInput(this.getClass().hashCode(), null));
        Intent intent = new Intent(PublicActivity.this, Login3Activity.class);
        // NEW_TASK together with CLEAR_TASK makes Login3Activity the root of a fresh task, so Back
        // cannot return to any earlier screen, and finish() also removes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public void goToLoginMultiUserContractSelectorScreen() {
        Intent intent = new Intent(PublicActivity.this, Login3Activity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Uses the same task reset as doLogoutAndGoToLogin but performs no logout, and adds only a
        // boolean extra under the key multiUserContractSelectorScreen.
        Bundle b = new Bundle();
        b.putBoolean("multiUserContractSelectorScreen", true);
        intent.putExtras(b);

        startActivity(intent);
        finish();
    }

    /**
     * Builds a new object on every call, and reads the RSA public key from the session singleton
     * at call time, so it reflects whatever the session holds then.
     */
    private CoreConfigurationObject makeConfigurationObject(String endpoint, LanguageRegionDefinition languageRegionDefinition) {
        CoreConfigurationObject configObj = new CoreConfigurationObject();
        configObj.setAppName("obledorCore");
        configObj.setDefaultEndpoint(endpoint);
        configObj.setDefaultLocation(languageRegionDefinition);
        configObj.setRsaPublicKey(SessionInformation.getSingleton().getRsaPublicKey());
        // The read timeout is set far above the connection timeout, at 200000 against 30000, in
        // the units the core library uses.
        configObj.setReadTimeout(200000);
        configObj.setConnectionTimeout(30000);
        configObj.setAuthCredentialType(Configs.AUTH_CREDENTIAL_TYPE);
        configObj.setWriteLogsToFile(true);
        configObj.setSendLogsToMonitoring(false);
        configObj.setMaxLogsSendSimultaneous(20);
        configObj.setEncryptBody(false);
        configObj.setUserCertificatePinning(true);
        configObj.setBypassSelfSignedCertificates(false);
        configObj.setShouldCheckDebuggable(true);
        configObj.setShouldCheckEmulatorDetection(true);

        // Keys are the standard service paths and values are the paths the core should use in
        // their place, for example "public/login" becomes "public/custom/v3/login".
        HashMap<String, String> serviceCustomEndpoints = new HashMap<>();
        serviceCustomEndpoints.put("public/login", "public/custom/v3/login");
        serviceCustomEndpoints.put("public/branches", "public/custom/Branches");
        serviceCustomEndpoints.put("public/widgets/getWidgets", "api/custom/widget/getWidgets");
        serviceCustomEndpoints.put("private/customer/overallIntegratedPosition", "api/custom/customer/overallIntegratedPosition");
        serviceCustomEndpoints.put("private/customer/accountPersonalization", "api/custom/utils/AccountPersonalization");
        serviceCustomEndpoints.put("public/getSecurityConfigurations", "public/custom/getSecurityConfigurations");

        serviceCustomEndpoints.put("public/latestUpdateNotes", "public/custom/latestUpdateNotes");
        serviceCustomEndpoints.put("public/GetAliasAvailableCredentials", "public/custom/GetAliasAvailableCredentials");
        serviceCustomEndpoints.put("public/selectProfile", "public/custom/selectProfile");
        serviceCustomEndpoints.put("private/allTransactionConfiguration", "private/custom/allTransactionConfiguration");
        serviceCustomEndpoints.put("private/customer/currencies", "private/custom/customer/currencies");
        serviceCustomEndpoints.put("public/contentByGroup", "public/custom/contentByGroup");
        serviceCustomEndpoints.put("private/messaging/messageNewCount", "private/custom/messaging/messageNewCount");
        serviceCustomEndpoints.put("private/customer/getCustomerProducts", "private/custom/customer/getCustomerProducts");
        serviceCustomEndpoints.put("private/customer/logout", "private/custom/customer/logout");
        serviceCustomEndpoints.put("private/adaptiveAuthentication", "private/custom/adaptiveAuthentication");

        serviceCustomEndpoints.put("private/operations/pendingOperations", "private/custom/operations/customPendingOperations");
        serviceCustomEndpoints.put("private/operations/operationDetail", "private/custom/operations/customOperationDetail");
        serviceCustomEndpoints.put("private/operations/operationsFilter", "private/custom/operations/customOperationsFilter");
        serviceCustomEndpoints.put("private/operations/getOperationAuthorizeDetail", "private/custom/operations/getOperationAuthorizeDetail");

        serviceCustomEndpoints.put("private/messaging/messageSend", "api/custom/utils/messaging/MessageSend");
        serviceCustomEndpoints.put("private/documents/sendEmailOperation", "api/custom/utils/documents/SendEmailOperation");
        configObj.setServiceCustomEndpoints(serviceCustomEndpoints);

        configObj.setShouldCheckAppSignature(false);

        return configObj;
    }

    public void showNeedAppUpdatePopup() {
        // The button label string is also used as the popup title, and pressing it opens the fixed
        // store URL in a viewer and then closes every activity in this task with finishAffinity.
        showAlertWithOneButton(getString(R.string.onboarding_update_app), getString(R.string.onboarding_update_app_mandatory),
                new AlertButtonObject(getResources().getString(R.string.onboarding_update_app), () -> {
                    // If the URL check fails, pressing the button opens nothing and closes no
                    // activity.
                    if (ValidationClass.isValidURL("https://play.google.com/store/apps/details?id=com.obledor.com.bt")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.obledor.com.bt")));
                        finishAffinity();
                    }
                }), OK, false);
    }

    /**
     * The loading callbacks and the settings results below are left empty, so this activity does
     * not react to them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setConfigurationsResult() {

    }

    @Override
    public void onGetEncryptedBodySuccess(boolean success) {

    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean success) {

    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {
        // The endpoint must be stored before the locale is requested, because the locale callback
        // reads this.endpoint to build the configuration.
        this.endpoint = endpoint;
        this.settingsConfigurationsPresenter.getLocale(activity);
    }

    @Override
    public void onSetEndpointSuccess(Boolean success) {

    }

    @Override
    public void onGetOfflineModeSuccess(boolean success) {

    }

    @Override
    public void onSetOfflineModeSuccess(Boolean success) {

    }

    @Override
    public void onGetOfflineARSuccess(boolean success) {

    }

    @Override
    public void onSetOfflineARSuccess(Boolean success) {

    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition languageRegionDefinition) {
        // Both stored values are used only when the endpoint is non-null and non-empty and a
        // locale arrived.
        if (this.endpoint != null && !this.endpoint.isEmpty() && languageRegionDefinition != null) {
            this.configurationsPresenter.setConfigurations(makeConfigurationObject(this.endpoint, languageRegionDefinition));
        } else {
            // Configs.APP_LOCALES.get(0) throws if the list is empty, and the loop below has no
            // break, so the last locale whose language matches the system language wins.
            LanguageRegionDefinition currentLocale = Configs.APP_LOCALES.get(0);
            if (LocaleUtils.getSystemLocale(this) != null) {
                for (int i = 0; i < Configs.APP_LOCALES.size(); i++) {
                    // With APP_LOCALES holding en and es and a system language of es, es is
                    // chosen, while a system language of fr keeps the first entry, en.
                    if (Configs.APP_LOCALES.get(i).getLanguage().equals(LocaleUtils.getSystemLocale(this).getLanguage())) {
                        currentLocale = Configs.APP_LOCALES.get(i);
                    }
                }
            }
            // The fallback ignores any stored endpoint and uses the session's project endpoint,
            // even in the case where a stored endpoint existed but the locale was null.
            this.configurationsPresenter.setConfigurations(makeConfigurationObject(SessionInformation.getSingleton().getProjectEndpoint(), currentLocale));
        }
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean success) {

    }

    /**
     * Nothing happens on the logout result, because doLogoutAndGoToLogin has already navigated
     * away before it arrives.
     */
    @Override
    public void onLogoutSuccess(ResponseLogout successLogout) {

    }

    @Override
    public void onLogoutFailed(String message, ErrorObj errLogout) {

    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default Back handling.
        super.onBackPressed();
    }
}
