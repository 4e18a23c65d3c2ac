/*
 * Screen where a user sets a new password on first login. newInstance packs an SMS token, the old
 * password and two type ids into the fragment arguments, and onCreateView binds the views, reads
 * those arguments back and installs validations on the two password fields. On click, the new
 * password is encrypted together with the token and the old password, then sent through
 * FirstLoginPresenter. The presenter answers through the FirstLoginView callbacks: a true result
 * moves the parent LoginFragment to the activation page, while failure or a false result shows an
 * alert whose retry sends the request again. Loading display is delegated to the host
 * Login3Activity.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.security.FetchSecretTask;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.objects.request.FirstLoginRequest;
import com.obledor.com.bt.network.presenters.FirstLoginPresenter;
import com.obledor.com.bt.network.views.FirstLoginView;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.ValidationClass;

import moxy.presenter.InjectPresenter;

public class FirstLoginPageFragment extends BaseFragment implements FirstLoginView {

    /**
     * Bundle keys written by newInstance and read back in onCreateView; if one side changes alone,
     * the strings come back null and the type ids come back 0.
     */
    private static final String SMS_TOKEN = "SMS_TOKEN";
    private static final String OLD_PASSWORD = "OLD_PASSWORD";
    private static final String ACCESS_CODE_TYPE_ID = "ACCESS_CODE_TYPE_ID";
    private static final String ALIAS_TYPE_ID = "ALIAS_TYPE_ID";

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.password_1_flet)
    FloatLabelEditText password1Flet;
    @BindView(R.id.password_2_flet)
    FloatLabelEditText password2Flet;
    @BindView(R.id.tooltip_text)
    TextView tooltipText;
    @BindView(R.id.myButton)
    MyButton myButton;
    /**
     * Assigned by FirstLoginPageFragment$$PresentersBinder, which creates the presenter and writes
     * it here; nothing in this class sets it.
     */
    @InjectPresenter
    FirstLoginPresenter firstLoginPresenter;

    private String smsToken;
    private String oldPassword;
    private Short accessCodeTypeId;
    private Short aliasTypeId;

    /**
     * The values go into the arguments Bundle so Android restores them when it recreates the
     * fragment.
     */
    public static FirstLoginPageFragment newInstance(String smsToken, String oldPassword, Short accessCodeTypeId, Short aliasTypeId) {
        Bundle args = new Bundle();
        args.putString(SMS_TOKEN, smsToken);
        args.putString(OLD_PASSWORD, oldPassword);
        args.putShort(ACCESS_CODE_TYPE_ID, accessCodeTypeId);
        args.putShort(ALIAS_TYPE_ID, aliasTypeId);

        FirstLoginPageFragment fragment = new FirstLoginPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_first_login_page, container, false);
        unbinder = ButterKnife.bind(this, view);

        myButton.setTargetGroup((ViewGroup) view);

        // Without arguments, the four fields keep their defaults (null strings and null Shorts),
        // and callFirstLogin would send those.
        if (getArguments() != null) {
            smsToken = getArguments().getString(SMS_TOKEN);
            oldPassword = getArguments().getString(OLD_PASSWORD);

            // getShort returns 0 for an absent key, so a Bundle missing either type id yields 0
            // rather than null.
            accessCodeTypeId = getArguments().getShort(ACCESS_CODE_TYPE_ID);
            aliasTypeId = getArguments().getShort(ALIAS_TYPE_ID);
        }

        tooltipText.setText(getResources().getString(R.string.login_register_password_info_android));

        // Must run after ButterKnife.bind, because the validations reference the bound password
        // fields and the button.
        initValidations();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references; the binding throws IllegalStateException if it is unbound
        // twice.
        unbinder.unbind();
    }

    @OnClick(R.id.myButton)
    public void onViewClicked() {
        callFirstLogin();
    }

    /**
     * Both fields must be non-empty, the first must equal the second, and the first must also pass
     * the password-format rule.
     */
    private void initValidations() {
        password1Flet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_password_empty)));
        password2Flet.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_password_empty)));

        password1Flet.addExtraValidation(new ValidationObject(
                view -> {
                    // Compares the two texts. On a mismatch the error is shown on the second
                    // field, even though this check is registered on the first.
                    if (password1Flet.getText().equals(password2Flet.getText())) {
                        return true;
                    }
                    password2Flet.setError(getResources().getString(R.string.login_password_dont_match));
                    return false;
                }, getResources().getString(R.string.login_password_must_match)));

        password1Flet.addExtraValidation(ValidationClass.ibPasswordValidation(getResources().getString(R.string.change_access_code_info_8_32)));

        // When the button reports validation errors, it calls getMaxScreenAvailable on the parent.
        // The cast requires this fragment to be hosted inside a LoginFragment.
        myButton.setExtraButtonEventsError(() -> {
            ((LoginFragment) getParentFragment()).getMaxScreenAvailable();
        });
    }

    private void callFirstLogin() {
        // Uses the username from the SessionInformation singleton. The token, the old password and
        // the current text of password1Flet each pass through encryptPasswordInteractionID.
        // Because the text is read at call time, a retry sends whatever the field holds then.
        firstLoginPresenter.firstLogin(FirstLoginPageFragment.class.hashCode(),
                new FirstLoginRequest(null, SessionInformation.getSingleton().getUsername(), aliasTypeId,
                        FetchSecretTask.encryptPasswordInteractionID(smsToken),
                        FetchSecretTask.encryptPasswordInteractionID(oldPassword),
                        FetchSecretTask.encryptPasswordInteractionID(password1Flet.getText()),
                        accessCodeTypeId));
    }

    @Override
    public void onFirstLoginSuccess(boolean result) {
        // A completed call that returns false is treated like a server error and routed to
        // onFirstLoginFailed with the generic message.
        if (result) {
            //navigate to next fragment
            ((LoginFragment) getParentFragment()).goToLoginActivationAppPageFragment();
        } else {
            onFirstLoginFailed(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onFirstLoginFailed(String errorMessage) {
        // Cancel only dismisses the alert; retry calls callFirstLogin again and rebuilds the
        // request from the current field values.
        showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title), errorMessage, new AlertButtonObject(getResources().getString(R.string.general_cancel), () -> {
                }),
                new AlertButtonObject(getResources().getString(R.string.error_retry), this::callFirstLogin), 1, true);
    }

    /**
     * The cast requires the host activity to be a Login3Activity, here and in hideLoading.
     */
    @Override
    public void showLoading() {
        ((Login3Activity) getActivity()).showLoading();
    }

    @Override
    public void hideLoading() {
        ((Login3Activity) getActivity()).hideLoading();
    }
}
