/*
 * Second touch ID screen. The user re-enters the password, which is turned into a token, encrypted
 * and sent for validation through ValidateCustomTokenPresenter; the result comes back through the
 * ValidateCustomTokenView callbacks. On a positive result a biometric prompt is shown, and its
 * cipher is used to create stored biometric credentials from the typed password before the success
 * page opens. Failures along the way show a top error message, and back returns to step 1 through
 * the parent TouchIdBaseFragment.
 */
package com.obledor.com.bt.btprivate.security.touchid;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.ValidateCustomTokenRequest;
import com.obledor.com.bt.network.presenters.ValidateCustomTokenPresenter;
import com.obledor.com.bt.network.views.ValidateCustomTokenView;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.FingerprintUtil;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import javax.crypto.Cipher;

import moxy.presenter.InjectPresenter;

public class TouchIdStep2Fragment extends BaseFragment implements ValidateCustomTokenView {

    /**
     * Assigned by Moxy through TouchIdStep2Fragment$$PresentersBinder, not in this class.
     */
    @InjectPresenter
    ValidateCustomTokenPresenter validateCustomTokenPresenter;

    @BindView(R.id.password_et)
    FloatLabelEditText passwordEt;
    @BindView(R.id.continue_btn)
    MyButton continueBtn;
    @BindView(R.id.loading_srl)
    SuperRelativeLayout loadingSrl;

    Unbinder unbinder;

    public TouchIdStep2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_touch_id_step2, container, false);
        unbinder = ButterKnife.bind(this, root);
        continueBtn.setTargetGroup((ViewGroup) root);
        // Adds an empty-field check to the password input, using the login empty-field error text.
        passwordEt.addExtraValidation(ValidationClass.textFieldEmptyValidation(
                getResources().getString(R.string.login_field_empty_error)));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.biometric_login_touchId_title));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.continue_btn)
    public void onViewClicked() {
        callValidateCustomToken();
    }

    private void callValidateCustomToken() {
        String password;
        try {
            // Any exception while deriving the token aborts with the invalid device credentials
            // message, so no request is sent.
            password = SecurityCenas.getInstance().getToken(passwordEt.getText());
        } catch (Exception e) {
            showDialogTopErrorMessage(
                    getResources().getString(R.string.login_invalid_device_credentials));
            return;
        }
        // Trimming and dropping newlines turns a line-wrapped encoded value into one single-line
        // string for the request.
        String encrypted = FetchSecretTask.encryptPasswordInteractionID(password).trim().replaceAll("\n", "");
        // The first constructor argument is left null; the username comes from the session
        // singleton.
        ValidateCustomTokenRequest validateCustomTokenRequest = new ValidateCustomTokenRequest(null,
                SessionInformation.getSingleton().getUsername(), encrypted);
        validateCustomTokenPresenter.getValidateCustomToken(TouchIdStep2Fragment.class.hashCode(), validateCustomTokenRequest);
    }

    @Override
    public void onValidateCustomTokenSuccess(boolean response) {
        // A false result is treated like a failed call and shows the same generic error.
        if (response) {
            // The callback acts only on success; error and failed attempts just call the
            // superclass, so the user stays on this screen.
            BiometricPromptUtil.authenticate(getContext(), this, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    super.onAuthenticationError(errorCode, errString);
                }

                @Override
                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // Credentials can only be created with the prompt's cipher, so a missing
                    // CryptoObject or cipher ends in the generic error instead.
                    if (result.getCryptoObject() == null || result.getCryptoObject().getCipher() == null) {
                        showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
                    } else {
                        Cipher cipher = result.getCryptoObject().getCipher();
                        try {
                            // Stored from the typed password, not the token sent for validation;
                            // the availability flag is set only after creation succeeds, so an
                            // exception leaves it unchanged.
                            SecurityCenas.getInstance().createCredentialsBiometric(passwordEt.getText(), cipher);
                            FingerprintUtil.setFingerprintAvailability(true);
                            MobileApplicationWorkFlow.parseGotoAction((BaseActivity) getActivity(),
                                    "touchIdSuccessPage", null);
                        } catch (Exception e) {
                            showDialogTopErrorMessage(
                                    getResources().getString(R.string.error_generic_server_error_message));
                        }
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                }
            }, true, false);
        } else {
            onValidateCustomTokenFailed(null);
        }
    }

    @Override
    public void onValidateCustomTokenFailed(String message) {
        // message is ignored; both a server failure and a false result show the generic error
        // text.
        showDialogTopErrorMessage(
                getResources().getString(R.string.error_generic_server_error_message));
    }

    @Override
    public void showLoading() {
        loadingSrl.showLoadingView();
    }

    @Override
    public void hideLoading() {
        loadingSrl.hideLoadingView();
    }

    /**
     * Back goes to step 1 in the parent container rather than leaving the flow; the cast assumes
     * the parent is a TouchIdBaseFragment.
     */
    @Override
    public boolean onBackPressed() {
        ((TouchIdBaseFragment) getParentFragment()).gotoStep1();
        return true;
    }
}
