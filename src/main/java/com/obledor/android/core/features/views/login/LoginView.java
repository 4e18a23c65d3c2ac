package com.obledor.android.core.features.views.login;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import java.util.List;

/**
 * Declares the outcomes a login screen can receive across several steps: credential login, a
 * challenge, mandatory permission checks, biometric validation, alias credential lookup,
 * two-factor authentication, SMS token sending and the default biometric credential. Most steps
 * have a failure method taking a message and an ErrorObj, paired with a success method carrying
 * that step's result. Biometric validation and permission invalidation have only a failure-style
 * method.
 */
public interface LoginView extends BaseView {

    void onLoginFailed(String message, ErrorObj errorObj);

    void onChallengeFailed(String message, ErrorObj errorObj);

    /**
     * Besides the message and error, this passes the permission values as a list of strings.
     */
    void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> mandatoryPermission);

    /**
     * Success reports a CredentialType rather than a response object, the same type
     * onGetDefaultBiometricLoginCredentialSuccess delivers.
     */
    void onMandatoryPermissionsSuccess(CredentialType credentialType);

    /**
     * Has the same parameter shape as onMandatoryPermissionsFailed but is a separate method, so an
     * implementation can treat the two cases differently.
     */
    void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> mandatoryPermissionValues);

    void onChallengeSuccess(ChallengeOutput response);

    void onBiometricValidationFailed(String message, ErrorObj error);

    void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput response);

    void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj);

    void onLoginSuccess(ResponseLogin response);

    void onTwoFactorAuthenticationSuccess(ResponseGeneric response);

    void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj);

    void onSendSmsTokenSuccess(ResponseSendSmsToken response);

    void onSendSmsTokenFailed(String message, ErrorObj errorObj);

    void onGetDefaultBiometricLoginCredentialSuccess(CredentialType type);

    void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj errorObj);
}
