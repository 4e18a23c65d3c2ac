/*
 * Shows the SMS one-time-code step of the login flow inside a parent LoginFragment hosted by
 * Login3Activity. When the page resumes it asks the presenter to send the SMS, but only once
 * unless a retry resets isSendSmsNeeded. The presenter reports back through onSendSmsTokenSuccess
 * or onSendSmsTokenFailed. On the first login, the button hands the typed code to the parent and
 * moves to the first-login page. Otherwise it sends a two-factor request whose result comes back
 * through onTwoFactorAuthenticationSuccess or onTwoFactorAuthenticationFailed.
 */
package com.obledor.com.bt.btpublic.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.twoFactorAuthenticationRequest;
import com.obledor.com.bt.network.presenters.TwoFactorAuthenticationPresenter;
import com.obledor.com.bt.network.views.TwoFactorAuthenticationView;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class SmsTokenPageFragment extends BaseFragment implements TwoFactorAuthenticationView {
    @BindView(R.id.tokenIdTv)
    TextView tokenIdTv;
    @BindView(R.id.smsEt)
    FloatLabelEditText smsEt;
    @BindView(R.id.myButton)
    MyButton myButton;
    @InjectPresenter
    TwoFactorAuthenticationPresenter twoFactorAuthenticationPresenter;
    Unbinder unbinder;

    /**
     * Starts true so the first onResume sends the SMS. It is cleared after each send, so later
     * resumes do not send again. Only forceSendSms sets it back to true.
     */
    private boolean isSendSmsNeeded = true;

    public SmsTokenPageFragment() {
        // Required empty public constructor
    }

    public static SmsTokenPageFragment newInstance() {
        return new SmsTokenPageFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_sms_token_page, container, false);

        // Binding must happen before myButton and smsEt are used below. The Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        myButton.setTargetGroup((ViewGroup) view);

        // Adds a validation rule that fails when the field is empty, shown with the
        // error_empty_field message.
        smsEt.addExtraValidation(new ValidationObject(et -> !TextUtils.isEmpty(((FloatLabelEditText) et).getText()), getResources().getString(R.string.error_empty_field)));

        return view;
    }

    /**
     * Holder that binds the tokenIdTv and smsEt ids from a given view into its own fields through
     * ButterKnife.
     */
    static class SmsFieldViewHolder {
        @BindView(R.id.tokenIdTv)
        TextView tokenIdTv;
        @BindView(R.id.smsEt)
        FloatLabelEditText smsEt;

        SmsFieldViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the SMS on resume, but the flag limits this to the first resume or an explicit
        // retry.
        sendSmsIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs once per view. The ButterKnife unbinder throws if called a second time.
        unbinder.unbind();
    }


    @OnClick(R.id.myButton)
    public void onViewClicked() {
        // The parent fragment must be a LoginFragment, or the cast throws. On the first login the
        // code is only stored in the parent and not checked here.
        if (((LoginFragment) getParentFragment()).isFirstLogin()) {
            ((LoginFragment) getParentFragment()).setSmsToken(smsEt.getText());
            openFirstLogin();
        } else {
            twoFactorAuthentication();
        }
    }

    private void openFirstLogin() {
        ((LoginFragment) getParentFragment()).goToFirstLoginPageFragment();
    }

    private List<AuthCredential> buildAuthCredentials() {
        List<AuthCredential> authCredentialsList = new ArrayList<>();
        // Wraps the typed SMS code in a single AuthCredential, which is the only entry in the
        // list.
        AuthCredential credentials = new AuthCredential(smsEt.getText(),
                null, false, 21);
        authCredentialsList.add(credentials);

        return authCredentialsList;
    }

    private void twoFactorAuthentication() {

        // The request id is the hash code of this class object, the same id sendSmsIfNeeded uses.
        twoFactorAuthenticationPresenter.getTwoFactorAuthentication(SmsTokenPageFragment.class.hashCode(), new twoFactorAuthenticationRequest(null, buildAuthCredentials()));

    }

    @Override
    public void onTwoFactorAuthenticationSuccess(boolean isSuccess) {
        if (isSuccess) {
            ((LoginFragment) getParentFragment()).goToLoginActivationAppPageFragment();

        } else {
            // A reply of false is handled like a server failure, with the generic error message,
            // so it also clears the typed code.
            onTwoFactorAuthenticationFailed(getResources().getString(R.string.error_generic_server_error_message));
        }
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message) {
        showDialogTopWarningMessage(message);
        // Clears the typed code so the user enters a new one after the warning.
        smsEt.setText("");

    }

    @Override
    public void onSendSmsTokenSuccess(String token) {
        tokenIdTv.setText(token);
    }

    @Override
    public void onSendSmsTokenFailed(String message, ErrorObj error) {
        // Blanks the token id label so no earlier token stays on screen.
        tokenIdTv.setText("  ");
        // The incoming message is replaced by the SMS service error text before it is personalized
        // for the given error.
        message = getResources().getString(R.string.sms_token_service_error);
        String errorMessage = NetworkErrorManagement.getInstance().getVisibleMessagePersonalizedMessage(message, error);
        // Putting the constant first keeps this safe when the code is null. For MAXSMSOTP the
        // alert has only an OK button that does nothing, so no retry is offered.
        if (error != null && "MAXSMSOTP".equals(error.getCode())) {
            showAlertWithOneButton(getResources().getString(R.string.error_generic_title), errorMessage,
                    new AlertButtonObject(getResources().getString(R.string.general_ok), () -> {
                    }), 1, true);
        } else {
            // For any other error, Cancel returns to the login user page and Retry sends the SMS
            // again through forceSendSms.
            showAlertWithTwoButtons(getResources().getString(R.string.error_generic_title), errorMessage, new AlertButtonObject(getResources().getString(R.string.general_cancel), () -> {
                ((LoginFragment) getParentFragment()).goToLoginUserPageFragment();
            }), new AlertButtonObject(getResources().getString(R.string.error_retry), () -> {
                forceSendSms();
            }), 1, true);
        }
    }

    private void sendSmsIfNeeded() {
        if (isSendSmsNeeded) {
            // Clears the flag right after the request goes out, before any result arrives, so a
            // resume while the request is running does not send a second SMS.
            twoFactorAuthenticationPresenter.sendSmsToken(SmsTokenPageFragment.class.hashCode());
            isSendSmsNeeded = false;
        }
    }

    /**
     * Resets the flag and sends at once. This is used by the Retry button after a failed send.
     */
    private void forceSendSms() {
        this.isSendSmsNeeded = true;
        sendSmsIfNeeded();
    }

    /**
     * The hosting activity must be a Login3Activity. The loading indicator is shown by the
     * activity, not by this fragment.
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
