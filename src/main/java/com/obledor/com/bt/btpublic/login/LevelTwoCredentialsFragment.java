/*
 * Second credentials step, which combines an SMS token with credentials the user enters. Creating
 * the view asks TwoFactorAuthenticationPresenter to send the token, then builds the base layout.
 * On success the token text goes into a tagged view in the layout; on failure an alert is shown.
 * When the parent produces the credential list, it is stored and sent for two-factor
 * authentication: a true result advances the registration flow, while a false result or a failure
 * shows an alert whose retry resends the stored list.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.com.bt.R;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.twoFactorAuthenticationRequest;
import com.obledor.com.bt.network.presenters.TwoFactorAuthenticationPresenter;
import com.obledor.com.bt.network.views.TwoFactorAuthenticationView;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.List;

import moxy.presenter.InjectPresenter;

public class LevelTwoCredentialsFragment extends CredentialsFragment implements TwoFactorAuthenticationView {
    @InjectPresenter
    TwoFactorAuthenticationPresenter twoFactorAuthenticationPresenter;

    /**
     * Kept for the retry button in onTwoFactorAuthenticationFailed.
     */
    private List<AuthCredential> authCredentialList;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        // Runs on every onCreateView, so each recreation of this screen's view sends another token
        // request.
        this.twoFactorAuthenticationPresenter.sendSmsToken(LevelTwoCredentialsFragment.class.hashCode());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAuthCredentialCreated(List<AuthCredential> authCredentialList) {
        this.authCredentialList = authCredentialList;
        // Passes CredentialsFragment's class hash code as the first argument, and a request whose
        // first field is null.
        this.twoFactorAuthenticationPresenter.getTwoFactorAuthentication(CredentialsFragment.class.hashCode(), new twoFactorAuthenticationRequest(null, authCredentialList));
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(boolean result) {
        // A completed call that returns false is treated like a server error and shown with the
        // generic message.
        if (result) {
            //Go to next Level
            getRegisterUserMobile().nextStep();
        } else {
            onTwoFactorAuthenticationFailed(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String errorMessage) {
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                errorMessage,
                new AlertButtonObject(getResources().getString(R.string.general_cancel), () -> {
                }),
                new AlertButtonObject(getResources().getString(R.string.error_retry), () -> onAuthCredentialCreated(authCredentialList)),
                1, true);
    }

    @Override
    public void onSendSmsTokenSuccess(String smsToken) {
        // findViewWithTag compares tags with equals, so the matching view's tag must be the
        // Integer 21, not a string. If no view matches, the token is not displayed.
        View tokenView = rootView.findViewWithTag(21);

        if (tokenView != null)
            ((TextView) tokenView.findViewById(R.id.tokenIdTv)).setText(smsToken);
    }

    @Override
    public void onSendSmsTokenFailed(String errorMessage, ErrorObj error) {

        String defaultMessage = getResources().getString(R.string.sms_token_service_error);
        // The shown text is produced by NetworkErrorManagement from this default message and the
        // error object.
        String visibleMessage = NetworkErrorManagement.getInstance().getVisibleMessagePersonalizedMessage(defaultMessage, error);

        // The MAXSMSOTP error code gets a single OK button with no retry. Any other code, or a
        // null error, gets both cancel and retry.
        if (error != null && "MAXSMSOTP".equals(error.getCode())) {
            showAlertWithOneButton(getResources().getString(R.string.error_generic_title),
                    visibleMessage,
                    new AlertButtonObject(getResources().getString(R.string.general_ok),
                            () -> {

                            }),
                    1, true);
        } else {

            showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title),
                    visibleMessage,
                    new AlertButtonObject(getResources().getString(R.string.general_cancel),
                            () -> {
                                // Cancel leaves this step through the container's back handling.
                                getContainerFragment().onBackPressed();
                            }),
                    new AlertButtonObject(getResources().getString(R.string.error_retry),
                            () -> {
                                // Retry repeats the same token request that onCreateView made.
                                twoFactorAuthenticationPresenter.sendSmsToken(LevelTwoCredentialsFragment.class.hashCode());
                            }),
                    1, true);

        }

    }

    @Override
    public void showLoading() {
        getContainerFragment().showLoading();
    }

    @Override
    public void hideLoading() {
        getContainerFragment().hideLoading();
    }
}
