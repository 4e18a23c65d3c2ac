/*
 * Runs the login screen's flows: it checks caller input, asks for Android permissions, then calls
 * the login, transaction, challenge and biometric-settings models and passes each of their
 * callbacks on to the view. Every public entry point first stores its input's componentTag. The
 * loading indicator is shown or hidden only when BaseModel reports no pending task for that tag,
 * so overlapping requests with one tag share one spinner. Login flows set the password of each
 * device-authentication and fingerprint credential to a keystore encryption of the type id,
 * omnichannel code and device id before the model login call. The watch login runs in two steps:
 * it fetches the alias's available credentials, and onGetAliasAvailableCredentialsSuccess then
 * checks the credentials and sends the login.
 */
package com.obledor.android.core.features.presenters.login;

import android.Manifest;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.biometric.BiometricChallengeModel;
import com.obledor.android.core.features.models.biometric.BiometricSettingsModel;
import com.obledor.android.core.features.models.transactionAuthentication.TransactionAuthModel;
import com.obledor.android.core.features.models.login.LoginModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.input.generic.ChallengeInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.ResetUserInfoInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendSmsTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.github.ajalt.reprint.core.Reprint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * One instance serves as the login, alias-credential, two-factor and SMS-token listener at once,
 * which is why each LoginModel here is built with this passed three times.
 */
public class LoginPresenter extends BasePresenter<LoginView> implements LoginModel.LoginListener, LoginModel.AliasAvailableCredentialsListener,
        LoginModel.TwoFactorAuthenticationListener, TransactionAuthModel.SendSmsTokenListener {

    private static final String TAG = "LoginPresenter";

    /**
     * Each of these keys is used both as the ErrorObj code and as its message, with
     * INVALID_DATA_ERROR_TYPE as the type and the last flag set to true.
     */
    private static final String ERROR_EMPTY_CREDENTIAL_TYPE = "errorEmptyCredentialType";
    private static final String ERROR_EMPTY_USERNAME = "errorEmptyUserName";
    private static final String ERROR_EMPTY_PASSWORD = "errorEmptyPassword";
    private static final String INVALID_DATA_ERROR_TYPE = "INVALID_DATA";
    /**
     * Used as the message of the not-authorized error in the watch flow, whose code comes from
     * ErrorCodeConstants.AccessCodeTypeIDNotAuthorizedCode.
     */
    private static final String ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED = "errorAccessCodeTypeIDNotAuthorized";

    /**
     * Overwritten by every entry point. Callbacks check pending tasks against whatever tag the
     * most recent call stored, so a new request made before an older one answers changes which tag
     * that older callback checks.
     */
    private Integer componentTag;
    /**
     * Rebuilt by each login, two-factor and alias flow. The reset flows build one only when this
     * is still null.
     */
    private LoginModel loginModel;
    /**
     * Read later by the permission callbacks. It comes from the input, from the alias value, or
     * from ConfigData in the silent and watch flows.
     */
    private String username;
    /**
     * Credential list from the last login input. The flows call setPassword on its elements before
     * they hand loginPresenterInput to the model.
     */
    private List<AuthCredential> authCredentials;
    /**
     * Last FINGERPRINT credential seen by login(). The asynchronous encryption callback writes the
     * encrypted password into it.
     */
    private AuthCredential fingerprintAuthCredential;
    /**
     * Shared slot for the latest keystore-check result or server-error object. Each path
     * overwrites it, so it holds no meaning between calls.
     */
    private ErrorObj errorObj;
    /**
     * When true, login() leaves the model login call to the fingerprint encryption callback.
     * login() clears it at the start of each attempt.
     */
    private boolean isFingerprintLogin = false;
    /**
     * Set when the fingerprint keystore check fails. The encryption callback then skips the model
     * login call.
     */
    private boolean hasFingerprintLoginError = false;
    /**
     * Kept so that asynchronous steps, such as the encryption callback and the watch login's
     * second step, can send the same input later.
     */
    private LoginPresenterInput loginPresenterInput;
    /**
     * Set only by doLoginInSilentModeForWatch. Both alias-credential callbacks clear it, so
     * exactly one of them finishes the watch flow.
     */
    private boolean isSilentLoginForWatch = false;

    /**
     * Created lazily and reused. Both the key deactivation and the default-credential lookup
     * report through the one listener built by getBiometricSettingsManagerListener.
     */
    private BiometricSettingsModel biometricSettingsManagerModel;

    /**
     * Stores componentTag only when the input is non-null. login() reports a null input to the
     * view itself.
     */
    public void doLogin(final LoginPresenterInput loginPresenterInput) {
        if (loginPresenterInput != null) {
            this.componentTag = loginPresenterInput.getComponentTag();
        }
        login(loginPresenterInput);
    }

    /**
     * A null input is reported as a login failure with the invalid-presenter-input message, and no
     * permission check runs.
     */
    public void doLoginInSilentMode(final LoginPresenterInput loginPresenterInput) {
        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = loginPresenterInput.getComponentTag();
        loginInSilentMode(loginPresenterInput);
    }

    /**
     * Gives the same NewKeyStoreHelper.validateKeys() result that the login paths check before
     * they encrypt.
     */
    public boolean canUseBiometrics() {
        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        return keyStoreHelper.validateKeys();
    }

    /**
     * Requests a challenge for biometric type
     * <p>
     * This method needs: "componentTag" and "ChallengeInput"
     * This method returns: onChallengeSuccess(ChallengeOutput) or onChallengeFailed()
     *
     * @param challengeInput
     */
    public void challengeCredential(final ChallengeInput challengeInput) {
        if (challengeInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onChallengeFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        this.componentTag = challengeInput.getComponentTag();
        // A new model and a new listener are built on each call, so several challenges can run at
        // once, all reporting to the same view.
        BiometricChallengeModel biometricChallengeModel = new BiometricChallengeModel(getChallengeListener());
        // The spinner is shown only if no task with this tag is pending already. The listener
        // hides it only once nothing is pending, so the two calls pair up.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        biometricChallengeModel.requestChallenge(false, null, challengeInput);
    }

    /**
     * A null input gets onMandatoryPermissionsFailed with an empty denied-permission list, since
     * no permission was checked.
     */
    public void checkBiometricPermission(final CheckBiometricPermissionInput checkBiometricPermissionInput) {
        if (checkBiometricPermissionInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMandatoryPermissionsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj, new ArrayList<>());
            return;
        }
        // The tag is stored before the permission check, but the permission callbacks use none of
        // the loading calls that read it.
        componentTag = checkBiometricPermissionInput.getComponentTag();
        checkForPermissions(checkBiometricPermissionInput.getBiometricType());
    }

    /**
     * Checks for all the mandatory permissions based on the biometricType, and if
     * all permissions are valid it calls onMandatoryPermissionsSuccess, otherwise
     * it might call onMandatoryPermissionsFailed or userInvalidateMandatoryPermission
     *
     * @param biometricType
     */
    private void checkForPermissions(CredentialType biometricType) {
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //Permissions are valid
                getViewState().onMandatoryPermissionsSuccess(biometricType);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        // biometricType must not be null, because a switch on a null enum throws
        // NullPointerException. Any type without a case here, fingerprint included, keeps this
        // empty array, so no mandatory permission is added.
        String[] mandatoryPermissions = new String[]{};
        switch (biometricType) {
            case FACE_RECOGNITION:
                mandatoryPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                break;
            case VOICE_RECOGNITION:
                mandatoryPermissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
                break;
        }
        // getValidatePermissions() comes from BasePresenter. The listener is set before
        // checkPermissions() so that the result reaches the callbacks above.
        getValidatePermissions().setListener(validatePermissionsListener).addMandatoryPermissions(mandatoryPermissions).checkPermissions();
    }

    /**
     * The spinner is hidden only when no task for componentTag is left. A successful response with
     * a null body sends no view callback at all.
     */
    private BiometricChallengeModel.ChallengeListener getChallengeListener() {
        BiometricChallengeModel.ChallengeListener challengeListener = new BiometricChallengeModel.ChallengeListener() {
            @Override
            public void onChallengeFailed(String message, ErrorObj errorObj) {

                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }
                getViewState().onChallengeFailed(message, errorObj);
            }

            @Override
            public void onChallengeSuccess(Response<ResponseChallenge> response) {

                if (!BaseModel.existPendingTasks(componentTag)) {
                    getViewState().hideLoading();
                }

                if (response != null && response.body() != null) {
                    getViewState().onChallengeSuccess(new ChallengeOutput(response.body()));
                }

            }
        };

        return challengeListener;
    }

    /**
     * Flow: store the input, reset the fingerprint state, show loading, check permissions, check
     * each credential, encrypt the biometric ones, then call loginModel.login either directly or
     * from the fingerprint encryption callback.
     */
    private void login(final LoginPresenterInput loginPresenterInput) {

        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = loginPresenterInput.getComponentTag();
        this.username = loginPresenterInput.getUsername();
        this.authCredentials = loginPresenterInput.getAuthCredentials();
        this.loginPresenterInput = loginPresenterInput;

        // A new attempt must not inherit the fingerprint flags or credential from an earlier one.
        // Otherwise an old error flag would stop the new encryption callback from logging in.
        this.isFingerprintLogin = false;
        this.hasFingerprintLoginError = false;
        this.fingerprintAuthCredential = null;

        // A fresh model per attempt, bound to the current tag, so results are checked against this
        // attempt's componentTag.
        this.loginModel = new LoginModel(this, this, this, componentTag);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        // Credentials are checked only after the permission result comes back. The location
        // permissions requested below are optional, so the only way to reach the two failure
        // callbacks here is through ValidatePermissions itself.
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //All mandatory permissions are valid
                if (TextUtils.isEmpty(username)) {
                    // Calls this class's own onLoginFailed override, which hides the spinner when
                    // nothing is pending and then tells the view.
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                    return;
                }


                // A null or empty list skips every credential check, and the model login is sent
                // with the username alone.
                if (authCredentials != null && authCredentials.size() > 0) {
                    for (AuthCredential authCredential : authCredentials) {

                        // The null check must come first, because the comparisons below unbox the
                        // type id to an int and would throw on null.
                        if (authCredential.getAccessCodeTypeId() == null) {
                            onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                            return;
                        }

                        // Only PASSWORD credentials need a non-empty password. Other types either
                        // get their password set below or are sent as they are.
                        if (CredentialType.PASSWORD.getTypeId() == authCredential.getAccessCodeTypeId()) {
                            //If the accessCodeTypeId is Password and the password is empty, cancel the login
                            if (TextUtils.isEmpty(authCredential.getPassword())) {
                                onLoginFailed(ERROR_EMPTY_PASSWORD, new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true));
                                return;
                            }
                        }

                        // Device authentication is encrypted at once, inside the call, so a
                        // failure can stop the login before any request goes out.
                        if (authCredential.getAccessCodeTypeId() == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
                            errorObj = checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(authCredential);
                            if (errorObj != null) {
                                if (!BaseModel.existPendingTasks(componentTag)) {
                                    getViewState().hideLoading();
                                }
                                // An error with code "21" goes to onBiometricValidationFailed and
                                // any other code to onLoginFailed. The device-authentication check
                                // itself only ever returns code "14".
                                if (errorObj.getCode().equals("21")) {
                                    getViewState().onBiometricValidationFailed(errorObj.getMessage(), errorObj);
                                } else {
                                    getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
                                }
                                return;
                            }

                        }

                        // Fingerprint encryption starts here but finishes later, in a callback.
                        // After an error the loop goes on without returning, and
                        // hasFingerprintLoginError then stops the model call.
                        if (authCredential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()) {
                            isFingerprintLogin = true;
                            fingerprintAuthCredential = authCredential;
                            errorObj = checkAndSetAuthCredentialPasswordForFingerprintKey();
                            if (errorObj != null) {
                                hasFingerprintLoginError = true;
                                if (!BaseModel.existPendingTasks(componentTag)) {
                                    getViewState().hideLoading();
                                }
                                if (errorObj.getCode().equals("21")) {
                                    getViewState().onBiometricValidationFailed(errorObj.getMessage(), errorObj);
                                } else {
                                    getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
                                }
                            }
                        }
                    }
                }

                // Example: credentials [PASSWORD, FINGERPRINT]. The password is checked,
                // encryption of the fingerprint data starts, and the login is sent only from
                // onEncryptSuccessResult once the password is set.
                if (!isFingerprintLogin) {
                    loginModel.login(null, loginPresenterInput);
                }
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        // Only optional location permissions are registered, so the check goes on to
        // onPermissionsValid even if location access is refused, as far as ValidatePermissions
        // handles optional permissions that way.
        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();

    }

    /**
     * Returns null once encryption has started, not when it has finished. The password is written
     * and the login sent later, in the callback. A non-null result means no encryption was
     * started, and the fingerprint credential has been deactivated.
     */
    private ErrorObj checkAndSetAuthCredentialPasswordForFingerprintKey() {

        // If the omnichannel code or the device id is empty, the empty string is encrypted.
        // Example: type id 7, omnichannel " XY " and device id "d1" give "7XYd1", because both
        // parts are trimmed and joined with no separator.
        String dataToBeEncrypted = "";
        //Check if exists Omnichannel and DeviceId
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {

            //If both exists, concatenate authCodeTypeId with the omnichannel and the deviceId
            dataToBeEncrypted = this.fingerprintAuthCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();

        }

        final NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {
            // This picks FINGERPRINT_KEY, or AUTHENTICATION_KEY when the fingerprint key does not
            // exist, and null when neither exists.
            final KeyStoreType fingerprintKeyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, this.fingerprintAuthCredential.getAccessCodeTypeId());
            if (fingerprintKeyStoreType != null) {

                // The anonymous callback can only capture effectively final locals, and
                // dataToBeEncrypted is reassigned above, so the value is copied here for the
                // retry.
                final String finalData = dataToBeEncrypted;
                keyStoreHelper.encryptForFingerprintKeyStore(dataToBeEncrypted, new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String result) {
                        // The password is set before the login call so that the request carries
                        // the encrypted value.
                        fingerprintAuthCredential.setPassword(result);
                        if (!hasFingerprintLoginError) {
                            loginModel.login(null, loginPresenterInput);
                        }
                    }

                    // After the extra authentication succeeds, encryption runs again with the same
                    // data, the same key type and this same callback, so a success still ends up
                    // in onEncryptSuccessResult.
                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        //If a new authentication was required, call the method again to start the encryption process
                        keyStoreHelper.encryptForFingerprintKeyStore(finalData, this, fingerprintKeyStoreType);
                    }

                }, fingerprintKeyStoreType);

            } else {
                // With no usable key, the fingerprint credential is deactivated through the
                // settings model before code "21" is returned.
                deleteInvalidFingerprintKey();
                return new ErrorObj("21", null, "", null, false);
            }

        } else {
            // Invalid keys also deactivate the fingerprint credential, but return code "14", which
            // login() sends to onLoginFailed.
            deleteInvalidFingerprintKey();
            return new ErrorObj("14", null, "", null, false);
        }

        return null;
    }

    /**
     * The synchronous counterpart of the fingerprint check. The password is set before this
     * returns, and a null result means it is ready. Unlike the fingerprint check, a failure here
     * deactivates nothing.
     */
    private ErrorObj checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(AuthCredential authCredential) {

        String dataToBeEncrypted = "";
        //Check if exists Omnichannel and DeviceId
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {

            //If both exists, concatenate authCodeTypeId with the omnichannel and the deviceId
            dataToBeEncrypted = authCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();

        }

        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {

            KeyStoreType fingerprintKeyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, authCredential.getAccessCodeTypeId());
            if (fingerprintKeyStoreType != null) {
                authCredential.setPassword(keyStoreHelper.encrypt(fingerprintKeyStoreType, dataToBeEncrypted));

            } else {
                // A missing key gives code "14" with the generic server error message, while
                // invalid keys below give code "14" with an empty message.
                return new ErrorObj("14", null, CoreApplicationClass.getInstance().getContext().getString(com.obledor.android.core.R.string.error_generic_server_error_message), null, false);
            }

        } else {
            return new ErrorObj("14", null, "", null, false);
        }

        return null;
    }

    /**
     * Picks the key for a credential type. The type's own key is used if it exists, otherwise
     * AUTHENTICATION_KEY. Any type other than fingerprint or device authentication gets null.
     */
    private KeyStoreType getFingerprintOrDeviceKeystoreType(NewKeyStoreHelper keyStoreHelper, int accessCodeTypeId) {
        boolean needToCheckDefaultKey = false;
        KeyStoreType fingerprintKeyStoreType = null;

        if (accessCodeTypeId == CredentialType.FINGERPRINT.getTypeId()) {
            if (keyStoreHelper.keyExists(KeyStoreType.FINGERPRINT_KEY)) {
                fingerprintKeyStoreType = KeyStoreType.FINGERPRINT_KEY;
            } else {
                needToCheckDefaultKey = true;
            }
        }

        if (accessCodeTypeId == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
            if (keyStoreHelper.keyExists(KeyStoreType.DEVICE_AUTHENTICATION_KEY)) {
                fingerprintKeyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            } else {
                needToCheckDefaultKey = true;
            }
        }

        // Example: a fingerprint credential with no FINGERPRINT_KEY but an existing
        // AUTHENTICATION_KEY gets AUTHENTICATION_KEY. If neither key exists the result stays null,
        // which the callers treat as a missing key.
        if (needToCheckDefaultKey && keyStoreHelper.keyExists(KeyStoreType.AUTHENTICATION_KEY)) {
            fingerprintKeyStoreType = KeyStoreType.AUTHENTICATION_KEY;
        }

        return fingerprintKeyStoreType;
    }

    /**
     * The username always comes from ConfigData and overwrites the input's username. This flow
     * does not touch the fingerprint fields, so fingerprint credentials are sent without
     * encryption.
     */
    private void loginInSilentMode(final LoginPresenterInput loginPresenterInput) {
        this.username = ConfigData.getConfigUsername();
        loginPresenterInput.setUsername(this.username);

        this.componentTag = loginPresenterInput.getComponentTag();
        this.authCredentials = loginPresenterInput.getAuthCredentials();

        this.loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //All mandatory permissions are valid
                if (TextUtils.isEmpty(username)) {
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                    return;
                }

                if (authCredentials != null && authCredentials.size() > 0) {
                    for (AuthCredential authCredential : authCredentials) {

                        if (authCredential.getAccessCodeTypeId() == null) {
                            onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                            return;
                        }

                        if (CredentialType.PASSWORD.getTypeId() == authCredential.getAccessCodeTypeId()) {
                            //If the accessCodeTypeId is Password and the password is empty, cancel the login
                            if (TextUtils.isEmpty(authCredential.getPassword())) {
                                onLoginFailed(ERROR_EMPTY_PASSWORD, new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true));
                                return;
                            }
                        }

                        if (authCredential.getAccessCodeTypeId() == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
                            errorObj = checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(authCredential);
                            if (errorObj != null) {
                                // A failed device-authentication check is reported without
                                // returning, so the loop goes on and the model login below is
                                // still sent.
                                getViewState().onBiometricValidationFailed(errorObj.getMessage(), errorObj);
                            }
                        }
                    }
                }

                // Reached on every path that does not return early for an empty username, a null
                // type id or an empty password.
                loginModel.login(null, loginPresenterInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }


    /**
     * Returns a new, empty map on each call.
     */
    public HashMap<String, String> getHashMapForSmsTokenForTwoFactorAuthentication() {
        return new HashMap<>();
    }

    /**
     * Reads the credentials cached by onGetAliasAvailableCredentialsSuccess, so it returns null
     * until an alias lookup has succeeded. Groups are searched in their stored order, and the
     * first group holding the type is returned.
     */
    public GroupCredential getCorrectGroupCredential(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {

            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credential : groupCredential.getListCredentials()) {
                    // The int argument is autoboxed, so Integer.equals compares values. A null
                    // type id in the cached data would throw here.
                    if (credential.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return groupCredential;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Same search as getCorrectGroupCredential, but it only reports whether any group holds the
     * type.
     */
    public boolean hasCredential(int accessCodeTypeId) {

        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {

            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credential : groupCredential.getListCredentials()) {
                    if (credential.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * True only if some group holds the type and has exactly one credential. Example: groups
     * [DEVICE_AUTHENTICATION, PASSWORD] and [PASSWORD] give false for device authentication, while
     * a group [DEVICE_AUTHENTICATION] gives true.
     */
    public boolean hasCredentialOnSingleGroup(int accessCodeTypeId) {

        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {

            for (GroupCredential groupCredential : aliasAvailableCredentialsOutput.getGroupCredentials()) {
                for (CredentialDescription credential : groupCredential.getListCredentials()) {
                    if (credential.getAccessCodeTypeId().equals(accessCodeTypeId) && groupCredential.getListCredentials().size() == 1) {
                        return true;
                    }
                }
            }

        }
        return false;
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> result) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Builds the output from the response body and its result without checking either for
        // null.
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(
                result.body().getError(),
                result.body().getStatus(),
                result.body().getResult().getExtendedProperties(),
                result.body().getHeaders(),
                result.body().getResult().getGroupCredentials());

        // Cached before anything else reads it, because the hasCredential lookups, including the
        // watch flow's second step, read this session value.
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);

        getViewState().onGetAliasAvailableCredentialsSuccess(aliasAvailableCredentialsOutput);

        // The flag is cleared before the second step, so later alias lookups from the screen are
        // not taken as part of the watch flow.
        if (isSilentLoginForWatch) {
            isSilentLoginForWatch = false;
            doLoginInSilentModeForWatchAfterSuccessAliasCredentials();
        }
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // In the watch flow a failed alias lookup is reported as a login failure, because the
        // caller asked for a login.
        if (isSilentLoginForWatch) {
            isSilentLoginForWatch = false;
            getViewState().onLoginFailed(message, errorObj);
            return;
        }

        getViewState().onGetAliasAvailableCredentialsFailed(message, errorObj);
    }

    @Override
    public void onLoginSuccess(Response<ResponseLogin> asyncResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Session data is stored only for status "Ok" with a result. The view still gets
        // onLoginSuccess with any non-null body, whatever its status.
        if (asyncResponse != null && asyncResponse.body() != null) {
            if (asyncResponse.body().getStatus() != null &&
                    asyncResponse.body().getResult() != null &&
                    asyncResponse.body().getStatus().equals("Ok")) {


                if (asyncResponse.body().getResult().getUserProfiles() != null) {
                    SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(asyncResponse.body().getResult().getUserProfiles()));
                    // More than one profile marks the session multi-profile and exactly one marks
                    // it single. An empty list leaves the earlier flag as it was.
                    if (asyncResponse.body().getResult().getUserProfiles().size() > 1) {
                        SessionInformation.getSingleton().setSingleProfile(false);

                    } else if (asyncResponse.body().getResult().getUserProfiles().size() == 1) {
                        //Only one user profile
                        SessionInformation.getSingleton().setSingleProfile(true);
                    }
                }

                if (asyncResponse.body().getResult().getUserType() != null) {
                    if (asyncResponse.body().getResult().getUserType().getCorporate() != null) {
                        SessionInformation.getSingleton().setIsCorporate(asyncResponse.body().getResult().getUserType().getCorporate());
                    }
                    if (asyncResponse.body().getResult().getUserType().getAliasType() != null) {
                        SessionInformation.getSingleton().setAliasType((asyncResponse.body().getResult().getUserType().getAliasType()));
                    }
                }

                // Menus are replaced only by a non-empty list, so an empty or missing list keeps
                // any earlier menus.
                if (asyncResponse.body().getResult().getMenus() != null && asyncResponse.body().getResult().getMenus().size() != 0) {
                    SessionInformation.getSingleton().setMenus(new ArrayList<>(asyncResponse.body().getResult().getMenus()));
                }
            }

            getViewState().onLoginSuccess(asyncResponse.body());
        } else {
            // A null response or body is turned into a login failure with code "8" and the generic
            // server error message.
            errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getContext().getResources().getString(com.obledor.android.core.R.string.error_generic_server_error_message), null, false);
            getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
        }
    }

    /**
     * The server failure callback, also called by the presenter's own input checks, so every login
     * failure hides loading in the same way.
     */
    @Override
    public void onLoginFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onLoginFailed(message, errorObj);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> asyncResponse) {
        getViewState().onTwoFactorAuthenticationSuccess(asyncResponse.body());
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onTwoFactorAuthenticationFailed(message, errorObj);
    }

    /**
     * Hides loading only when nothing is pending for the tag, then passes the body to the view.
     */
    @Override
    public void onSendSmsTokenSuccess(Response<ResponseSendSmsToken> asyncResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendSmsTokenSuccess(asyncResponse.body());
    }

    @Override
    public void onSendSmsTokenFailed(String message, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendSmsTokenFailed(message, errorObj);
    }

    /**
     * Deactivates the FINGERPRINT credential in the biometric settings. Any result comes back
     * through the shared settings listener.
     */
    private void deleteInvalidFingerprintKey() {
        if (biometricSettingsManagerModel == null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(getBiometricSettingsManagerListener());
        }
        biometricSettingsManagerModel.deactivateCredential(CredentialType.FINGERPRINT);
    }

    private BiometricSettingsModel.BiometricSettingsListener getBiometricSettingsManagerListener() {
        return new BiometricSettingsModel.BiometricSettingsListener() {
            @Override
            public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> result) {

            }

            // Answers getDefaultLoginBiometricCredential. Example: FINGERPRINT is the default but
            // no fingerprint is registered. The credential is then deactivated and PASSWORD is
            // reported instead.
            @Override
            public void onGetDefaultBiometric(CredentialType credentialType) {
                if (credentialType == CredentialType.FINGERPRINT) {
                    boolean isHardwareFingerprintAvailable = Reprint.hasFingerprintRegistered() & Reprint.isHardwarePresent();
                    if (!isHardwareFingerprintAvailable) {
                        deleteInvalidFingerprintKey();
                        getViewState().onGetDefaultBiometricLoginCredentialSuccess(CredentialType.PASSWORD);
                        return;
                    }
                }
                getViewState().onGetDefaultBiometricLoginCredentialSuccess(credentialType);
            }
        };
    }

    /**
     * A new model is bound to the new tag. The two-factor request goes through the same listener
     * methods as login.
     */
    public void doTwoFactorAuthentication(TwoFactorAuthenticationInput twoFactorAuthenticationInput) {

        if (twoFactorAuthenticationInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTwoFactorAuthenticationFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = twoFactorAuthenticationInput.getComponentTag();
        this.loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        loginModel.twoFactorAuthentication(false, null, twoFactorAuthenticationInput);
    }

    public void sendSmsToken(SendSmsTokenInput sendSmsTokenInput) {

        if (sendSmsTokenInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendSmsTokenFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = sendSmsTokenInput.getComponentTag();

        // The model gets null as its first listener and this class as its SMS-token listener, so
        // only the SMS callbacks come here.
        TransactionAuthModel transactionAuthModel = new TransactionAuthModel(null, this);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        transactionAuthModel.requestSendSmsToken(false, null, sendSmsTokenInput);
    }


    /**
     * A null input or an empty alias is rejected before the spinner is shown. The alias becomes
     * the username, which the permission callback checks again.
     */
    public void getAliasAvailableCredentials(final AliasAvailableCredentialsInput aliasAvailableCredentialsInput) {

        if (aliasAvailableCredentialsInput == null || TextUtils.isEmpty(aliasAvailableCredentialsInput.getAliasValue())) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAliasAvailableCredentialsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = aliasAvailableCredentialsInput.getComponentTag();
        this.username = aliasAvailableCredentialsInput.getAliasValue();
        loginModel = new LoginModel(this, this, this, componentTag);

        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //All mandatory permissions are valid
                if (TextUtils.isEmpty(username)) {
                    return;
                }
                loginModel.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    /**
     * First step of the watch login. The username comes from ConfigData, the alias credentials are
     * fetched, and onGetAliasAvailableCredentialsSuccess goes on to the second step with the
     * stored input.
     */
    public void doLoginInSilentModeForWatch(final LoginPresenterInput loginPresenterInput) {

        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        // Set before any request, so the alias callbacks know the watch flow is running. Every
        // exit that ends the flow early clears it.
        this.isSilentLoginForWatch = true;

        this.username = ConfigData.getConfigUsername();
        loginPresenterInput.setUsername(this.username);

        this.componentTag = loginPresenterInput.getComponentTag();
        this.authCredentials = loginPresenterInput.getAuthCredentials();
        this.loginPresenterInput = loginPresenterInput;

        this.loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //All mandatory permissions are valid
                if (TextUtils.isEmpty(username)) {
                    isSilentLoginForWatch = false;
                    onLoginFailed(ERROR_EMPTY_USERNAME, new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true));
                    return;
                }

                // The alias request is built from the config username and the login input's alias
                // extended properties. The second argument is passed as null.
                AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(
                        componentTag,
                        null,
                        username,
                        loginPresenterInput.getAliasExtendedProperties());
                loginModel.getAliasAvailableCredentials(false, null, aliasAvailableCredentialsInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    /**
     * Clears session data through the model once the permission check passes. No spinner is shown
     * and no view callback reports success.
     */
    public void resetUserInfo(BaseInput baseInput) {

        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = baseInput.getComponentTag();

        if (loginModel == null) {
            // The single-argument constructor is used only when no earlier flow has built a model.
            // Otherwise the existing model is reused.
            loginModel = new LoginModel(this);
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //All mandatory permissions are valid
                loginModel.clearSessionData();
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    /**
     * Does the same as the BaseInput variant, reading only the component tag from its input.
     */
    @Deprecated
    public void resetUserInfo(ResetUserInfoInput resetUserInfoInput) {

        if (resetUserInfoInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = resetUserInfoInput.getComponentTag();

        if (loginModel == null) {
            loginModel = new LoginModel(this);
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                //All mandatory permissions are valid
                loginModel.clearSessionData();
            }

            @Override
            public void onMandatoryPermissionDenied(String message, List<String> permissionsDenied) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().onMandatoryPermissionsFailed(message, errorObj, permissionsDenied);
            }

            @Override
            public void userInvalidateMandatoryPermission(String message, List<String> permissionsInvalidated) {
                ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.PermissionsErrorCode, null, message, null, false);
                getViewState().userInvalidateMandatoryPermission(message, errorObj, permissionsInvalidated);
            }
        };

        getValidatePermissions().setListener(validatePermissionsListener).setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).checkPermissions();
    }

    /**
     * A null input is reported through onGetDefaultBiometricLoginCredentialFailed. Otherwise the
     * answer comes back later through the settings listener.
     */
    public void getDefaultBiometricLoginCredential(BaseInput input) {
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDefaultBiometricLoginCredentialFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        getDefaultLoginBiometricCredential();
    }

    private void getDefaultLoginBiometricCredential() {
        if (biometricSettingsManagerModel == null) {
            biometricSettingsManagerModel = new BiometricSettingsModel(getBiometricSettingsManagerListener());
        }
        biometricSettingsManagerModel.getDefaultCredential();
    }

    /**
     * Second step of the watch login. Every credential must have a type id, and device
     * authentication must be the only credential in its group, or code "15" ends the flow. Each
     * device authentication or fingerprint credential's password is then set to the encrypted type
     * id, omnichannel code and device id. Other credentials keep their password.
     */
    private void doLoginInSilentModeForWatchAfterSuccessAliasCredentials() {
        // A null or empty list skips every check, including the single-group check, and sends the
        // login as it is.
        if (authCredentials != null && authCredentials.size() > 0) {
            for (AuthCredential authCredential : authCredentials) {

                if (authCredential.getAccessCodeTypeId() == null) {
                    onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true));
                    return;
                }

                // The check is repeated for each credential, but it reads only the cached alias
                // data, so it gives the same answer on every iteration.
                if (!hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                    ErrorObj error = new ErrorObj(ErrorCodeConstants.AccessCodeTypeIDNotAuthorizedCode, null,
                            ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED, null, false);

                    getViewState().onLoginFailed(error.getMessage(), error);
                    return;
                }

                if (authCredential.getAccessCodeTypeId() != CredentialType.DEVICE_AUTHENTICATION.getTypeId()
                        && authCredential.getAccessCodeTypeId() != CredentialType.FINGERPRINT.getTypeId()) {
                    continue;
                }

                String dataToBeEncrypted = "";
                //Check if exists Omnichannel and DeviceId
                if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {

                    //If both exists, concatenate authCodeTypeId with the omnichannel and the deviceId
                    dataToBeEncrypted = authCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
                }

                //encrypt with device keystore
                NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
                // The key type is looked up before the keys are validated. A failure here gives
                // code "14" and, unlike the fingerprint check in login(), deactivates no
                // credential.
                final KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, authCredential.getAccessCodeTypeId());
                if (!keyStoreHelper.validateKeys() || keyStoreType == null) {
                    ErrorObj error = new ErrorObj("14", null, "", null, false);
                    onLoginFailed(error.getMessage(), error);
                    return;
                }
                authCredential.setPassword(keyStoreHelper.encrypt(keyStoreType, dataToBeEncrypted));
            }

        }
        // Sends the input stored by doLoginInSilentModeForWatch, whose credentials now carry the
        // encrypted passwords.
        loginModel.login(null, loginPresenterInput);
    }

}
