/*
 * Lets a screen drive the shared LoginPresenter through a nested Moxy presenter while receiving
 * its callbacks on a LoginView supplied by the caller. doLogin and getAliasAvailableCredentials go
 * straight to the injected loginPresenter, and that presenter reports back to this object as its
 * view. Each LoginView callback here is forwarded unchanged to the stored loginView. Unlike the
 * currency and content wrappers, there is no cache step, so both requests always reach the
 * presenter.
 */
package com.obledor.com.bt.network.presenters.override.login;

import android.view.View;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.com.bt.components.moxy.MoxyExtension;

import java.util.List;

import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;

public class OverrideLoginPresenter extends MoxyExtension implements LoginView {

    /**
     * Assigned by the generated binder's bind method rather than by the constructor; it is
     * package-private so that binder can write it.
     */
    @InjectPresenter
    LoginPresenter loginPresenter;
    /**
     * Set only in the constructor; every callback below forwards to this view, so it must be
     * non-null before any result arrives.
     */
    LoginView loginView;

    public OverrideLoginPresenter(View mainView, MvpDelegate<MoxyExtension> parentDelegate, LoginView loginView) {
        super(mainView, parentDelegate);
        this.loginView = loginView;
    }


    /**
     * Returns nothing; any outcome has to arrive through the LoginView callbacks below, such as
     * onLoginSuccess or onLoginFailed.
     */
    public void doLogin(LoginPresenterInput loginPresenterInput) {
        loginPresenter.doLogin(loginPresenterInput);
    }

    /**
     * Delegated without checks; any result has to come back through the alias-credentials
     * callbacks below.
     */
    public void getAliasAvailableCredentials(AliasAvailableCredentialsInput input){
        loginPresenter.getAliasAvailableCredentials(input);
    }

    /**
     * From here on each callback passes its arguments through as received, with no filtering,
     * transformation or stored state, so the caller's view sees exactly what the presenter
     * reports.
     */
    @Override
    public void onLoginSuccess(ResponseLogin response) {
        loginView.onLoginSuccess(response);
    }

    @Override
    public void onLoginFailed(String message, ErrorObj errorObj) {
        loginView.onLoginFailed(message, errorObj);
    }

    @Override
    public void onBiometricValidationFailed(String message, ErrorObj error) {
        loginView.onBiometricValidationFailed(message, error);
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {
        loginView.onMandatoryPermissionsSuccess(credentialType);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> mandatoryPermission) {
        loginView.onMandatoryPermissionsFailed(message, error, mandatoryPermission);
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput response) {
        loginView.onGetAliasAvailableCredentialsSuccess(response);
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) {
        loginView.onGetAliasAvailableCredentialsFailed(message, errorObj);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric response) {
        loginView.onTwoFactorAuthenticationSuccess(response);
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj) {
        loginView.onTwoFactorAuthenticationFailed(message, errorObj);
    }

    /**
     * SMS token results are forwarded like the other callbacks, even though this class exposes no
     * method that sends a token itself.
     */
    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken response) {
        loginView.onSendSmsTokenSuccess(response);
    }

    @Override
    public void onSendSmsTokenFailed(String message, ErrorObj errorObj) {
        loginView.onSendSmsTokenFailed(message,errorObj);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType type) {
        loginView.onGetDefaultBiometricLoginCredentialSuccess(type);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj e) {
        loginView.onGetDefaultBiometricLoginCredentialFailed(message, e);
    }

    @Override
    public void onChallengeSuccess(ChallengeOutput response) {
        loginView.onChallengeSuccess(response);
    }

    @Override
    public void onChallengeFailed(String message, ErrorObj errorObj) {
        loginView.onChallengeFailed(message, errorObj);
    }

    /**
     * The message, the error and the list of mandatory permission values all reach the caller's
     * view unchanged.
     */
    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> mandatoryPermissionValues) {
        loginView.userInvalidateMandatoryPermission(message, error, mandatoryPermissionValues);
    }

    /**
     * Loading indicators are delegated too, so the caller's view alone decides how progress for
     * login requests is shown.
     */
    @Override
    public void showLoading() {
        loginView.showLoading();
    }

    @Override
    public void hideLoading() {
        loginView.hideLoading();
    }
}
