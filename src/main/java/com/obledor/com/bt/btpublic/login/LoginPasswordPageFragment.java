/*
 * Drives the second login step, where the user unlocks with a password or a biometric prompt for
 * the username already held in CustomLogin. Both paths end in callGetAliasAvailableCredentials.
 * The credentials reply decides whether access code type 37 is present. If it is, doLogin37
 * derives a token from SecurityCenas, using either the password text or the cipher returned by the
 * biometric prompt, and callDoLogin submits it through LoginPresenter. A login with menus and
 * profiles then selects the only profile through OverrideSelectProfilePresenter or hands
 * multi-profile users to the activity, and a successful profile selection opens PrivateActivity as
 * a fresh task. The flags isTokenLogin, isFingerprintLogin and firstTime carry state from the
 * click through the asynchronous presenter callbacks and one device-id restore retry; when the
 * credential is missing or unusable, stored credentials are wiped and the user is sent back to the
 * username page.
 */
package com.obledor.com.bt.btpublic.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dynatrace.android.agent.Dynatrace;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.PrivateActivity;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.presenters.override.selectprofile.OverrideSelectProfilePresenter;
import com.obledor.com.bt.security.NoBiometricCredentialException;
import com.obledor.com.bt.security.NoPinCredentialException;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertTextObject;
import com.obledor.com.bt.uicomponents.topAlertView.TopAlertView;
import com.obledor.com.bt.utils.AccessibilityUtils;
import com.obledor.com.bt.utils.DynatraceUtils;
import com.obledor.com.bt.utils.FingerprintUtil;
import com.obledor.com.bt.utils.LoginUtils;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.obledor.com.bt.utils.security.SecureSharedPreferencesHelper;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;

import moxy.presenter.InjectPresenter;

/**
 * Must be hosted by Login3Activity: the navigation and loading calls cast getActivity() to it.
 */
public class LoginPasswordPageFragment extends BaseFragment implements LoginView, SelectProfileView {

    /**
     * Same value for every instance in a process; passed as the component tag in each presenter
     * input built here (credentials query, login and profile selection).
     */
    private static final Integer COMPONENT_TAG = LoginPasswordPageFragment.class.hashCode();

    /**
     * Created and attached by Moxy through the companion presenter binder, not in this class.
     */
    @InjectPresenter
    LoginPresenter loginPresenter;

    /**
     * Built by hand in onCreateView from the inflated root, the MVP delegate and this fragment, so
     * it exists only once a view has been created.
     */
    OverrideSelectProfilePresenter selectProfilePresenter;

    @BindView(R.id.password_tv)
    FloatLabelEditText passwordTv;
    @BindView(R.id.forgotTv)
    TextView forgotTv;
    @BindView(R.id.login_options_iv)
    ImageView loginOptionsIv;
    @BindView(R.id.login_options_suggestion_ll)
    LinearLayout loginOptionsSugestionLl;
    @BindView(R.id.nextBt)
    MyButton nextBt;
    @BindView(R.id.login_root_layout)
    SuperRelativeLayout loginRootLayout;


    /**
     * Holds the ButterKnife binding made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Set true by the next button and false by the biometric button. doLogin37 checks it before
     * isFingerprintLogin, so a password attempt wins even if an earlier biometric success left
     * isFingerprintLogin true.
     */
    private boolean isTokenLogin = false;
    private boolean isFingerprintLogin = false;
    /**
     * Allows one device-id restore attempt per fragment instance: cleared on the first credentials
     * reply lacking type 37. Once it is false, a later reply that has type 37 is reported as a
     * recovery.
     */
    private boolean firstTime = true;

    /**
     * Cipher from the last successful biometric prompt; doLogin37 hands it to SecurityCenas to
     * read the biometric token.
     */
    private Cipher cipher;

    /**
     * Kept so onResume can test whether the release notes dialog data still has an observer.
     */
    private LiveData<Boolean> releaseNotesDialogLiveData;

    public static LoginPasswordPageFragment newInstance() {

        return new LoginPasswordPageFragment();
    }

    /**
     * The username for the credentials and login requests comes from CustomLogin, not from any
     * field on this page.
     */
    public String getUsername() {
        return CustomLogin.getValue();
    }

    /**
     * Observer for the release notes dialog; when it emits true and a fingerprint is available, it
     * simulates a tap on the biometric icon to open the prompt.
     */
    private void relaseNotesDialogClosingShowFingerprint(Boolean showFingerprint) {
        if (BiometricPromptUtil.isFingerprintAvailable(getContext()) && showFingerprint)
            loginOptionsIv.performClick();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a Login3Activity host with a release notes dialog wires the observer; with any
        // other host releaseNotesDialogLiveData stays null.
        if (context instanceof Login3Activity) {
            Login3Activity login3Activity = (Login3Activity) context;
            if (login3Activity.releaseNotesDialog != null) {
                releaseNotesDialogLiveData = login3Activity.releaseNotesDialog.getObservableReleaseNotesDialog();
                // Observing with this fragment as the lifecycle owner lets LiveData remove the
                // observer when the fragment is destroyed.
                login3Activity.releaseNotesDialog.getObservableReleaseNotesDialog().observe(this, this::relaseNotesDialogClosingShowFingerprint);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout root must be a SuperRelativeLayout for this cast and for the presenter built
        // below.
        SuperRelativeLayout view = (SuperRelativeLayout) inflater.inflate(R.layout.login_password_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        selectProfilePresenter = new OverrideSelectProfilePresenter(view, getMvpDelegate(), this);

        passwordTv.getEditText().setTypeface(ResourcesCompat.getFont(getContext(), R.font.open_sans_regular));
        // Adds a mandatory-field check, with the general mandatory message, to the password field.
        passwordTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.general_is_mandatory)));

        nextBt.setTargetGroup(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Availability is checked on every resume, so the icon follows fingerprint changes made
        // while the screen was away.
        if (BiometricPromptUtil.isFingerprintAvailable(getContext())) {
            loginOptionsSugestionLl.setVisibility(View.GONE);
            loginOptionsIv.setVisibility(View.VISIBLE);

            if (MobilePersistentData.getSingleton().isForceFingerprint()) {
                // The prompt is not auto-started while the release notes data has observers,
                // because the onAttach observer opens it when the dialog emits true. It is also
                // not auto-started while a mandatory update is pending.
                if ((releaseNotesDialogLiveData == null || !releaseNotesDialogLiveData.hasObservers()) && !MobilePersistentData.getSingleton().isPendingMandatoryUpdate()) {
                    loginOptionsIv.performClick();
                }
            }
        } else {
            loginOptionsIv.setVisibility(View.GONE);
            loginOptionsSugestionLl.setVisibility(View.GONE);
        }
        // Cleared on every resume, so a forced prompt happens at most once per setting of the
        // flag.
        MobilePersistentData.getSingleton().setForceFingerprint(false);
    }

    @OnClick({R.id.forgotTv, R.id.login_options_iv, R.id.nextBt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgotTv:
                // Asks for confirmation first; the "no" button does nothing.
                showAlertWithTwoButtons(getResources().getString(R.string.login_forgot_password_popup_title), getResources().getString(R.string.login_forgot_password_popup_message), new AlertButtonObject(getResources().getString(R.string.general_no), () -> {
                    // do nothing
                }), new AlertButtonObject(getResources().getString(R.string.general_yes), () -> {

                    // Confirming wipes the device enrolment: activation and fingerprint
                    // availability are turned off and stored credentials destroyed. Widgets are
                    // then disabled and refreshed, and the user returns to the username page.
                    MobilePersistentData.getSingleton().setMobileActivate(false);
                    FingerprintUtil.setFingerprintAvailability(false);
                    SecurityCenas.getInstance().destroyCredentials();

                    ConfigData.setFavouritesWidgetsEnabled(false);
                    ConfigData.setProductsWidgetsEnabled(false);
                    BaseActivity.updateWidgets(getContext());

                    ((Login3Activity) getActivity()).goToLoginUserPageFragment();

                }), 2, true);
                break;
            case R.id.login_options_iv:
                // Fingerprint if available
                if (BiometricPromptUtil.isFingerprintAvailable(getContext())) {
                    // Biometric path: cleared so that doLogin37 uses the cipher instead of the
                    // password text.
                    isTokenLogin = false;

                    BiometricPrompt.AuthenticationCallback authenticationCallback = new BiometricPrompt.AuthenticationCallback() {
                        // Errors and failed matches only call super, so no login is attempted
                        // until the prompt succeeds.
                        @Override
                        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            isFingerprintLogin = true;

                            // The cipher is needed to read the biometric token; without a crypto
                            // object the login cannot go on, so a generic error is shown instead.
                            if (result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                                cipher = result.getCryptoObject().getCipher();
                                callGetAliasAvailableCredentials();
                            } else {
                                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
                            }
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                        }
                    };

                    //authenticate using cryptoObject
                    BiometricPromptUtil.authenticate(getContext(), this, authenticationCallback, false, true);
                }
                break;
            case R.id.nextBt:
                // Password path; the password text itself is read later, in doLogin37, after the
                // credentials reply arrives.
                isTokenLogin = true;
                callGetAliasAvailableCredentials();
                break;
        }
    }

    private void showErrorMessage(String errorMsgKey) {
        // Shown on the application's top activity rather than this fragment's host, with the
        // generic error title above the given message.
        TopAlertView topAlertView = TopAlertView.createTopAlert(1, new TopAlertTextObject(errorMsgKey));
        topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.error_generic_title));
        topAlertView.show(MobileApplicationClass.getInstance().getTopActivity().getSupportFragmentManager(), TopAlertView.TAG);
        passwordTv.setError("");
    }

    private void callGetAliasAvailableCredentials() {
        // Only the component tag and username are set; the reply arrives in
        // onGetAliasAvailableCredentialsSuccess or onGetAliasAvailableCredentialsFailed.
        loginPresenter.getAliasAvailableCredentials(new AliasAvailableCredentialsInput(COMPONENT_TAG, null, getUsername(), null));
    }

    @Override //37 check
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {
        // Runs before the type 37 check, so the token flag is updated even when this reply ends in
        // a wipe.
        updateVascoTokenPersistentData(aliasAvailableCredentialsOutput.getGroupCredentials());

        boolean does37CredentialExists = false;
        List<CredentialDescription> list;

        // Scans every credential of every group; one access code type id 37 anywhere is enough.
        // Example: groups [[36], [12, 37]] set does37CredentialExists while scanning the second
        // group.
        for (int i = 0; i < aliasAvailableCredentialsOutput.getGroupCredentials().size(); i++) {
            list = aliasAvailableCredentialsOutput.getGroupCredentials().get(i).getListCredentials();
            for (CredentialDescription creds : list) {
                if (creds.getAccessCodeTypeId().equals(37)) {
                    does37CredentialExists = true;
                }
            }
        }

        if (does37CredentialExists) {
            // Only a reply that follows an earlier no-37 reply (firstTime already false) is
            // reported as a recovered device id.
            if (!firstTime)
                DynatraceUtils.modifyUserAction("device_id_recovered");

            //save backup again in case user deleted data
            SecureSharedPreferencesHelper.getInstance(getContext()).saveSecretData("androidDeviceID", ConfigData.getDeviceId());

            // Which token is used depends on the isTokenLogin and isFingerprintLogin values set by
            // the click that started this query.
            doLogin37();
        } else {
            // Restore is tried once. The backup id is read and written into ConfigData, and if
            // ConfigData then reports the same id the whole query is repeated. The repeated reply
            // arrives with firstTime false, so it falls through to the wipe if type 37 is still
            // missing.
            if (firstTime) {
                firstTime = false;
                // verify on backup if we have deviceId
                String deviceID = SecureSharedPreferencesHelper.getInstance(getContext()).getSecretDataFromKey("androidDeviceID");
                if (!TextUtils.isEmpty(deviceID)) {
                    ConfigData.setDeviceId(deviceID);
                    if (ConfigData.getDeviceId() != null && ConfigData.getDeviceId().equals(deviceID)) {
                        callGetAliasAvailableCredentials();
                        return;
                    } else {
                        // Reached when ConfigData does not report the id it was just given;
                        // execution then continues to the wipe below.
                        Dynatrace.reportError("Failed restore deviceID ConfigData.getDeviceId().equals(deviceID)", DynatraceUtils.DynatraceCustomLogErrorCodes.INVALID_DEVICE_ID.getCode());
                    }
                }
            }

            // No type 37 credential: activation, fingerprint availability and stored credentials
            // are cleared. The device id backup is removed so a later attempt cannot restore it
            // again.
            MobilePersistentData.getSingleton().setMobileActivate(false);
            FingerprintUtil.setFingerprintAvailability(false);
            SecurityCenas.getInstance().destroyCredentials();
            SecureSharedPreferencesHelper.getInstance(getContext()).deleteSecretData("androidDeviceID");
            showDialogTopErrorMessage(getResources().getString(R.string.login_invalid_device_credentials));
            ((Login3Activity) getActivity()).goToLoginUserPageFragment();
            forceHideLoading();

            Dynatrace.reportError("onGetAliasAvailableCredentialsSuccess | no credential 37 found | delete credential...", DynatraceUtils.DynatraceCustomLogErrorCodes.INVALID_DEVICE_ID.getCode());

        }
    }

    private void doLogin37() {
        try {
            // The password path derives the token from the typed text, the biometric path from the
            // prompt's cipher; if neither flag is set, no login is sent.
            if (isTokenLogin) {
                String token = SecurityCenas.getInstance().getToken(passwordTv.getText());
                callDoLogin(token, false);
            } else if (isFingerprintLogin) {
                String token = SecurityCenas.getInstance(cipher).getBiometricToken();
                callDoLogin(token, true);
            }
        } catch (NoPinCredentialException npce) {
            showDialogTopErrorMessage(getResources().getString(R.string.login_invalid_device_credentials));
            MobilePersistentData.getSingleton().setMobileActivate(false);
            ((Login3Activity) getActivity()).goToLoginUserPageFragment();
            forceHideLoading();
            loginOptionsIv.setVisibility(View.GONE);
        } catch (NoBiometricCredentialException nbce) {
            showDialogTopWarningMessage(getResources().getString(R.string.login_invalid_biometric_credentials_android));
            FingerprintUtil.setFingerprintAvailability(false);
            forceHideLoading();
            loginOptionsIv.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the token flag when a credential is primary, level 1 and of access code type 36. The
     * break ends only the current group's scan. The flag is never cleared here, so a stored true
     * survives replies without such a credential.
     */
    private void updateVascoTokenPersistentData(List<GroupCredential> groupCredentials) {
        for (int i = 0; i < groupCredentials.size(); i++) {
            for (CredentialDescription creds : groupCredentials.get(i).getListCredentials()) {
                if (creds.getIsPrimary().byteValue() == 1 && creds.getLevel().intValue() == 1 && creds.getAccessCodeTypeId().equals(36)) {
                    MobilePersistentData.getSingleton().setVascoToken(true);
                    break;
                }
            }
        }
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String errorMsgKey, ErrorObj error) {
        // The visible text is resolved from the key and the error object by
        // NetworkErrorManagement.
        showErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorMsgKey, error));
        forceHideLoading();
    }

    private void callDoLogin(String token, boolean loginWithFingeprint) {
        // The SecurityCenas counter is reset before each login request, and again in
        // onLoginFailed.
        SecurityCenas.getInstance().resetCount();
        // The token is sent as a single CUSTOM_TOKEN credential whatever the unlock method; only
        // the ext properties built by LoginUtils depend on the fingerprint flag.
        AuthCredential authCredential = new AuthCredential(token, null, false, CredentialType.CUSTOM_TOKEN.getTypeId());
        ArrayList<AuthCredential> lAuthCredentials = new ArrayList<>();
        lAuthCredentials.add(authCredential);
        LoginPresenterInput loginPresenterInput = new LoginPresenterInput(COMPONENT_TAG, LoginUtils.buildLoginAuthTypeExtProperties(loginWithFingeprint), getUsername(), lAuthCredentials);
        loginPresenter.doLogin(loginPresenterInput);

        // Records which method this attempt used, after the request has been issued.
        MobilePersistentData.getSingleton().setLoginWithFingerprint(loginWithFingeprint);

        if (AccessibilityUtils.isAccessibilityEnable(getContext())) {
            // clear accessibility focus before hiding the layout
            loginRootLayout.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, null);
            loginRootLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
        }
        // The form stays hidden while the request runs; onLoginSuccess and onLoginFailed make it
        // visible again.
        loginRootLayout.setVisibility(View.GONE);
        showLoading();
    }

    @Override
    public void onLoginSuccess(ResponseLogin responseLogin) {
        loginRootLayout.setVisibility(View.VISIBLE);

        // Only a reply with a result and the exact status "Ok" goes on; any other reply does
        // nothing further here.
        if (responseLogin != null && responseLogin.getStatus() != null && responseLogin.getResult() != null && responseLogin.getStatus().equals("Ok")) {
            // Menus and user profiles must both be non-empty to go on to profile selection;
            // otherwise only the loading overlay is hidden.
            if (responseLogin.getResult().getMenus() != null && responseLogin.getResult().getMenus().size() != 0 && responseLogin.getResult().getUserProfiles() != null && responseLogin.getResult().getUserProfiles().size() != 0) {
                startPrivateActivityOrMultiUserContractSelectorScreen();
            } else {
                forceHideLoading();
            }
        }
    }

    private void startPrivateActivityOrMultiUserContractSelectorScreen() {
        // A single-profile session selects profile 0 automatically; otherwise the activity shows
        // the contract selector.
        if (SessionInformation.getSingleton().isSingleProfile()) {
            callSelectProfile((UserProfile) SessionInformation.getSingleton().getUserProfiles().get(0));
        } else {
            ((Login3Activity) getActivity()).goToMultiUserContractSelectorScreen();
        }
    }

    @Override
    public void onLoginFailed(String errorMsgKey, ErrorObj error) {
        loginRootLayout.setVisibility(View.VISIBLE);
        forceHideLoading();
        SecurityCenas.getInstance().resetCount();
        showErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorMsgKey, error));
    }

    private void callSelectProfile(UserProfile userProfile) {
        // The reply arrives in onSelectProfileSuccess or onSelectProfileFailed.
        SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null, userProfile);
        selectProfilePresenter.doSelectProfile(selectProfileInput);
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile responseSelectProfile) {
        startPrivateActivity();
    }

    private void startPrivateActivity() {
        // Marks the app as logged in before launching the private area.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);

        Intent intent = new Intent(getActivity(), PrivateActivity.class);
        // CLEAR_TASK with NEW_TASK starts PrivateActivity in a fresh task and drops the login
        // screens from the back stack. NO_ANIMATION and overridePendingTransition(0, 0) suppress
        // the transition before this activity finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        getActivity().overridePendingTransition(0, 0);
        getActivity().finish();

    }

    @Override
    public void onSelectProfileFailed(String errorMsgKey, ErrorObj error) {
        forceHideLoading();
        showErrorMessage(NetworkErrorManagement.getInstance().getVisibleMessage(errorMsgKey, error));
    }

    @Override
    public void showLoading() {
        // getActivity is null while the fragment is detached, so the call is skipped then.
        if (getActivity() != null) {
            ((Login3Activity) getActivity()).showLoading();
        }
    }

    public void forceHideLoading() {
        if (getActivity() != null) {
            ((Login3Activity) getActivity()).hideLoading();
        }
    }

    /**
     * Left empty, so any hideLoading call has no effect; the overlay stays up from login through
     * profile selection until this fragment calls forceHideLoading.
     */
    @Override
    public void hideLoading() {
        // do nothing
    }

    /**
     * This and the following empty callbacks belong to the two view interfaces and answer requests
     * this fragment does not make.
     */
    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType biometricType) {

    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onBiometricValidationFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken responseSendSmsToken) {

    }

    @Override
    public void onSendSmsTokenFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric response) {

    }

    @Override
    public void onTwoFactorAuthenticationFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onChallengeFailed(String s, ErrorObj errorObj) {

    }

    @Override
    public void onChallengeSuccess(ChallengeOutput response) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; the view fields stay null until the
        // next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialTypeAlias) {
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj errorObj, List<String> permissionsAliases) {
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj errorObj, List<String> permissionsAliases) {
    }
}
