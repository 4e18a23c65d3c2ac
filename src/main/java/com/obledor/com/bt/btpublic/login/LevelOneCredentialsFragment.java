/*
 * Credentials step that logs the user in once the parent CredentialsFragment has produced a list
 * of authentication credentials. onAuthCredentialCreated stores the list and calls doLogin, which
 * sends it through LoginPresenter together with the user alias taken from the page data. On
 * success the mobile registration flow moves to its next step. On failure an alert is shown, and
 * its retry repeats doLogin with the stored list. The remaining LoginView callbacks have empty
 * bodies, so those events change nothing on this screen, and loading display is delegated to the
 * container fragment.
 */
package com.obledor.com.bt.btpublic.login;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class LevelOneCredentialsFragment extends CredentialsFragment implements LoginView {

    @InjectPresenter
    LoginPresenter loginPresenter;

    /**
     * Kept so the retry button can resend the same credentials; it is null until
     * onAuthCredentialCreated runs.
     */
    List<AuthCredential> authCredentialList;

    @Override
    public void onResume() {
        super.onResume();


    }

    private void doLogin() {
        // Reads the alias from the page data's USER_ALIAS entry, cast to String, and passes
        // CredentialsFragment's class hash code as the first argument, not this class's.
        loginPresenter.doLogin(new LoginPresenterInput(CredentialsFragment.class.hashCode(),
                null,
                (String) getPageData().getOtherData().get("USER_ALIAS"),
                authCredentialList));
    }

    @Override
    public void onAuthCredentialCreated(List<AuthCredential> authCredentialList) {
        this.authCredentialList = authCredentialList;
        doLogin();
    }

    /**
     * Only advances the registration flow; the response is not read.
     */
    @Override
    public void onLoginSuccess(ResponseLogin response) {
        //Go to next step
        getRegisterUserMobile().nextStep();

    }

    @Override
    public void onLoginFailed(String message, ErrorObj error) {
        // The visible text comes from NetworkErrorManagement, built from both the message and the
        // error object. Cancel only dismisses the alert; retry runs doLogin again with the stored
        // list.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                NetworkErrorManagement.getInstance().getVisibleMessage(message, error),
                new AlertButtonObject(getResources().getString(R.string.general_cancel), () -> {

                }),
                new AlertButtonObject(getResources().getString(R.string.error_retry), this::doLogin),
                1, true);
    }


    @Override
    public void showLoading() {
        // Loading display is owned by the container fragment provided through CredentialsFragment.
        getContainerFragment().showLoading();
    }

    @Override
    public void hideLoading() {
        getContainerFragment().hideLoading();
    }

    /**
     * This and the following callbacks have empty bodies, so those presenter events are ignored on
     * this step.
     */
    @Override
    public void onBiometricValidationFailed(String message, ErrorObj error) {
    }

    @Override
    public void onChallengeFailed(String message, ErrorObj error) {
    }

    @Override
    public void onChallengeSuccess(ChallengeOutput output) {
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj error) {
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput output) {
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj error) {
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType credentialType) {
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissions) {
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {
    }

    @Override
    public void onSendSmsTokenFailed(String message, ErrorObj error) {
    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken response) {
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message, ErrorObj error) {
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric response) {
    }

    @Override
    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permissions) {
    }
}
