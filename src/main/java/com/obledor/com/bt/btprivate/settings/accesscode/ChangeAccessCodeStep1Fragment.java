/*
 * Screen for changing the mobile access code: the user types the current code and the new one
 * twice, and per-field validators check for empty input, format, matching and a difference from
 * the old code. On confirm, a token derived from the current code is sent with the session
 * username to ValidateCustomTokenPresenter, which answers through the ValidateCustomTokenView
 * callbacks here. A positive answer re-locks the secret key from the old code to the new one and
 * moves to a confirmation screen. A negative answer marks the old-code field wrong.
 */
package com.obledor.com.bt.btprivate.settings.accesscode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.BaseActivity;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.generic.confirmation.GenericConfirmationFragment;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MobileApplicationWorkFlow;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.objects.request.ValidateCustomTokenRequest;
import com.obledor.com.bt.network.presenters.ValidateCustomTokenPresenter;
import com.obledor.com.bt.network.views.ValidateCustomTokenView;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.ValidationClass;

import moxy.presenter.InjectPresenter;

public class ChangeAccessCodeStep1Fragment extends BaseFragment implements ValidateCustomTokenView {
    /**
     * Identity hash of the class object, passed to the presenter as the request tag; it is the
     * same for every instance within one process run.
     */
    private static int TAG = ChangeAccessCodeStep1Fragment.class.hashCode();
    @BindView(R.id.change_password_old_password_flet)
    FloatLabelEditText changePasswordOldPasswordFlet;
    @BindView(R.id.change_password_new_password_1_flet)
    FloatLabelEditText changePasswordNewPassword1Flet;
    @BindView(R.id.change_password_new_password_2_flet)
    FloatLabelEditText changePasswordNewPassword2Flet;
    @BindView(R.id.change_password_confirm_bt)
    MyButton changePasswordConfirmBt;
    Unbinder unbinder;
    private SuperRelativeLayout fragmentView;

    @InjectPresenter
    ValidateCustomTokenPresenter validateCustomTokenPresenter;

    public static ChangeAccessCodeStep1Fragment newInstance() {
        return new ChangeAccessCodeStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(getResources().getString(R.string.menu_other_changeMobilePassword));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_change_access_code, container, false);

        // This must come before the lines below, which use the view fields that ButterKnife fills.
        unbinder = ButterKnife.bind(this, fragmentView);
        changePasswordOldPasswordFlet.setTextActionPassword();
        changePasswordNewPassword1Flet.setTextActionPassword();
        changePasswordNewPassword2Flet.setTextActionPassword();


        // Validators run in the order they are added for each field; the first new field gets the
        // empty check, the mobile format check, then the differs-from-old check further down.
        changePasswordOldPasswordFlet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.pin_generic_error_info)));
        changePasswordNewPassword1Flet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.settings_private_change_password_new_access_key_mismatch_error)));

        changePasswordNewPassword1Flet.addExtraValidation(ValidationClass.mobilePasswordValidation(getResources().getString(R.string.change_access_code_info)));
        changePasswordOldPasswordFlet.addExtraValidation(ValidationClass.mobilePasswordValidation(getResources().getString(R.string.pin_generic_error_info)));

        changePasswordNewPassword2Flet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.settings_private_change_password_new_access_key_mismatch_error)));
        // Example: new codes 5678 against 5679 fail here with the mismatch message on this field,
        // and setError with an empty text is also put on the first new field.
        changePasswordNewPassword2Flet.addExtraValidation(new ValidationObject(o -> {
            boolean isValid = changePasswordNewPassword1Flet.getText().equals(changePasswordNewPassword2Flet.getText());
            if (!isValid) {
                changePasswordNewPassword1Flet.setError("");
            }
            return isValid;
        }, getResources().getString(R.string.settings_private_change_password_new_access_key_mismatch_error)));

        changePasswordNewPassword1Flet.addExtraValidation(new ValidationObject(o -> {
            // Compares the old code with the second new field; since the second must equal the
            // first to pass its own check, old 1234 with both new fields 1234 fails here with the
            // same-code message.
            boolean isValid = !changePasswordOldPasswordFlet.getText().equals(changePasswordNewPassword2Flet.getText());
            return isValid;
        }, getResources().getString(R.string.settings_private_change_password_new_access_key_same_error)));

        showToolbarBackArrow(this::onBackPressed);
        changePasswordConfirmBt.setTargetGroup(fragmentView);
        return fragmentView;
    }

    @OnClick(R.id.change_password_confirm_bt)
    public void onViewClicked() {
        callValidateCustomToken();
    }

    /**
     * Any exception while deriving the token from the old code shows the invalid-credentials
     * message and sends nothing.
     */
    private void callValidateCustomToken() {
        String customToken = "";
        try {
            customToken = SecurityCenas.getInstance().getToken(changePasswordOldPasswordFlet.getText());
        } catch (Exception e) {
            showDialogTopErrorMessage(getResources().getString(R.string.login_invalid_device_credentials));
            return;
        }
        // Trimming and removing newline characters keep the value on a single line before it goes
        // into the request.
        customToken = FetchSecretTask.encryptPasswordInteractionID(customToken);
        customToken = customToken.trim().replaceAll("\n", "");

        // The first request argument is left null; only the username and the token are filled.
        ValidateCustomTokenRequest validateCustomTokenRequest = new ValidateCustomTokenRequest(null,
                SessionInformation.getSingleton().getUsername(),
                customToken
        );
        // The answer arrives later through onValidateCustomTokenSuccess or
        // onValidateCustomTokenFailed.
        validateCustomTokenPresenter.getValidateCustomToken(TAG, validateCustomTokenRequest);
    }

    @Override
    public void showLoading() {
        fragmentView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        fragmentView.hideLoadingView();
    }

    /**
     * Back opens the security menu dialog and returns true.
     */
    @Override
    public boolean onBackPressed() {
        showViewProfileDialogSecurityMenu();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onValidateCustomTokenSuccess(boolean isValid) {
        if (isValid) {
            //ok, agora vamos mudar o PIN
            try {
                // Re-locks the stored secret key from the old code to the new one; the fields are
                // cleared only after this succeeds, and a thrown exception leaves them filled and
                // shows a generic server error.
                SecurityCenas.getInstance().lockSecretKey(changePasswordOldPasswordFlet.getText(), changePasswordNewPassword1Flet.getText());
                changePasswordOldPasswordFlet.setText("");
                changePasswordNewPassword1Flet.setText("");
                changePasswordNewPassword2Flet.setText("");
                // Replaces this screen with a confirmation fragment that shows the changed-code
                // message.
                MobileApplicationWorkFlow.switchFragment((BaseActivity) getActivity(), GenericConfirmationFragment
                            .newInstance(getResources().getString(R.string.change_access_code_password_was_changed))
                        , null);

            } catch (Exception e) {
                showDialogTopErrorMessage(getResources().getString(R.string.error_generic_server_error_message));
            }

        } else {
            // A false answer takes the same path as a presenter failure.
            onValidateCustomTokenFailed(null);
        }
    }

    @Override
    public void onValidateCustomTokenFailed(String message) {
        // Shows a top dialog and also puts an error on the old-code field, since the old code is
        // what the token was built from.
        showDialogTopErrorMessage(getResources().getString(R.string.change_access_code_wrong_password_message));
        changePasswordOldPasswordFlet.setError(getResources().getString(R.string.change_access_code_wrong_old_code));
    }
}
