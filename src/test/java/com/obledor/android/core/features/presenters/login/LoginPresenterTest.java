/*
 * Tests that the login presenter refuses incomplete input by itself. Each test attaches a
 * RecordingLoginView, calls doLogin with a LoginPresenterInput, and compares the ordered list of
 * view callbacks with the ErrorObj of the last failure. Every callback becomes one string, and
 * failures become name:message, so a single list assertion checks which callbacks ran, in what
 * order and with which message.
 */
package com.obledor.android.core.features.presenters.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric supplies Android framework classes on the plain JVM, so code that touches them runs
 * without a device or emulator.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    /**
     * The tag passed in every LoginPresenterInput here. The class's hash code is one fixed int for
     * the whole run, so both tests send the same tag.
     */
    private static final int COMPONENT_TAG = LoginPresenterTest.class.hashCode();

    @Test
    public void emptyUserNameIsRefusedBeforeAnyLoginIsSent() {
        // A new view and presenter for each test, so no recorded calls or stored error carry over
        // from another test.
        RecordingLoginView view = new RecordingLoginView();
        LoginPresenter presenter = new LoginPresenter();
        // The recorder only sees callbacks once the presenter holds it, so attachView comes before
        // doLogin.
        presenter.attachView(view);

        // As the login screen calls it: the typed user id (empty here) and the password credential.
        presenter.doLogin(new LoginPresenterInput(COMPONENT_TAG, null, "",
                new ArrayList<>(Collections.singletonList(
                        new AuthCredential("secret", null, false, CredentialType.PASSWORD.getTypeId())))));

        // An exact list: loading is shown and hidden around the check, then exactly one failure
        // callback follows, with the error code as its message. A success or a second failure
        // would add an entry and fail here.
        assertEquals(Arrays.asList("showLoading", "hideLoading", "onLoginFailed:errorEmptyUserName"), view.calls);
        // The ErrorObj carries the code as both its code and its message, and is flagged for
        // display to the customer.
        assertEquals("errorEmptyUserName", view.error.getCode());
        assertEquals("errorEmptyUserName", view.error.getMessage());
        assertTrue(view.error.isVisibleToHuman());
    }

    /**
     * One presenter takes two refused inputs in turn, so it must stay usable after a failure, and
     * each check reports its own error code.
     */
    @Test
    public void credentialWithoutPasswordOrTypeIsRefused() {
        RecordingLoginView view = new RecordingLoginView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);

        presenter.doLogin(new LoginPresenterInput(COMPONENT_TAG, null, "user1",
                new ArrayList<>(Collections.singletonList(
                        new AuthCredential("", null, false, CredentialType.PASSWORD.getTypeId())))));
        // For the first input only the last entry is checked. The list is then cleared, and the
        // second input's whole list is compared.
        assertEquals("onLoginFailed:errorEmptyPassword", view.calls.get(view.calls.size() - 1));
        assertEquals("errorEmptyPassword", view.error.getCode());

        // A credential without a type is refused before its password is looked at.
        view.calls.clear();
        // The fourth AuthCredential argument, null here, is the type id that the first test fills
        // with the password type. The stored error is replaced by this second failure.
        presenter.doLogin(new LoginPresenterInput(COMPONENT_TAG, null, "user1",
                new ArrayList<>(Collections.singletonList(new AuthCredential("secret", null, false, null)))));
        assertEquals(Arrays.asList("showLoading", "hideLoading", "onLoginFailed:errorEmptyCredentialType"), view.calls);
        assertEquals("errorEmptyCredentialType", view.error.getCode());
    }

    /** Records, in order, what reaches the login screen. */
    private static class RecordingLoginView implements LoginView {
        /**
         * calls keeps every callback in arrival order. error keeps only the ErrorObj of the most
         * recent failure callback and is null until one arrives.
         */
        final List<String> calls = new ArrayList<>();
        ErrorObj error;

        /**
         * Shared by every failure callback: it records name:message, for example
         * onLoginFailed:errorEmptyUserName, and replaces the stored error.
         */
        private void failed(String name, String message, ErrorObj errorObj) {
            calls.add(name + ":" + message);
            error = errorObj;
        }

        /**
         * Success and loading callbacks only add their name, so an unexpected success shows up in
         * the list without its response being needed.
         */
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void onLoginFailed(String message, ErrorObj errorObj) { failed("onLoginFailed", message, errorObj); }
        @Override public void onChallengeFailed(String message, ErrorObj errorObj) { failed("onChallengeFailed", message, errorObj); }
        @Override public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissions) { failed("onMandatoryPermissionsFailed", message, error); }
        @Override public void onMandatoryPermissionsSuccess(CredentialType credentialType) { calls.add("onMandatoryPermissionsSuccess"); }
        @Override public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permissions) { failed("userInvalidateMandatoryPermission", message, error); }
        @Override public void onChallengeSuccess(ChallengeOutput response) { calls.add("onChallengeSuccess"); }
        @Override public void onBiometricValidationFailed(String message, ErrorObj error) { failed("onBiometricValidationFailed", message, error); }
        @Override public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput response) { calls.add("onGetAliasAvailableCredentialsSuccess"); }
        @Override public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj errorObj) { failed("onGetAliasAvailableCredentialsFailed", message, errorObj); }
        @Override public void onLoginSuccess(ResponseLogin response) { calls.add("onLoginSuccess"); }
        @Override public void onTwoFactorAuthenticationSuccess(ResponseGeneric response) { calls.add("onTwoFactorAuthenticationSuccess"); }
        @Override public void onTwoFactorAuthenticationFailed(String message, ErrorObj errorObj) { failed("onTwoFactorAuthenticationFailed", message, errorObj); }
        @Override public void onSendSmsTokenSuccess(ResponseSendSmsToken response) { calls.add("onSendSmsTokenSuccess"); }
        @Override public void onSendSmsTokenFailed(String message, ErrorObj errorObj) { failed("onSendSmsTokenFailed", message, errorObj); }
        @Override public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType type) { calls.add("onGetDefaultBiometricLoginCredentialSuccess"); }
        @Override public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj errorObj) { failed("onGetDefaultBiometricLoginCredentialFailed", message, errorObj); }
    }
}
