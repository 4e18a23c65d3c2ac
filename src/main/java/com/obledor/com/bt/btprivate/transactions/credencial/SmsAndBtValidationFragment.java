/*
 * Adds an SMS one-time-code step in front of the PIN or biometric step of BtValidationFragment,
 * with the credential type fixed to CUSTOM_TOKEN. Once the view exists it asks the presenter to
 * send an SMS, and the returned token id is written into tokenIdTv. Both token builders pair that
 * id with the typed SMS code. nextBt now only swaps the SMS group for the PIN group and starts the
 * biometric check, while pinBt submits through the inherited continue path. If the SMS cannot be
 * sent, an alert either just closes or offers cancel and retry.
 */
package com.obledor.com.bt.btprivate.transactions.credencial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.R;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.controller.SuperRelativeLayout;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.presenters.TransactionSmsAuthenticationPresenter;
import com.obledor.com.bt.network.views.TransactionSmsAuthenticationView;
import com.obledor.com.bt.security.NoBiometricCredentialException;
import com.obledor.com.bt.security.NoPinCredentialException;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.security.TokenBuilder;
import com.obledor.com.bt.uicomponents.alertView.AlertButtonObject;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import javax.crypto.Cipher;

import moxy.presenter.InjectPresenter;

public class SmsAndBtValidationFragment extends BtValidationFragment implements TransactionSmsAuthenticationView {

    @InjectPresenter
    TransactionSmsAuthenticationPresenter transactionSmsAuthenticationPresenter;

    //binds
    @BindView(R.id.smsEt)
    FloatLabelEditText smsEt;

    @BindView(R.id.tokenIdTv)
    TextView tokenIdTv;

    @BindView(R.id.pinBt)
    MyButton pinBt;

    @BindView(R.id.smsViewGroup)
    ViewGroup smsViewGroup;

    @BindView(R.id.btPinViewGroup)
    ViewGroup btPinViewGroup;


    public static SmsAndBtValidationFragment newInstance(final TransactionWorkflowObject
                                                                 transactionWorkflowObject) {
        SmsAndBtValidationFragment smsAndBtValidationFragment = new SmsAndBtValidationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject",
                transactionWorkflowObject);
        bundle.putInt(TRANSACTION_AUTHENTICATION_TYPE_BUNDLE_TAG,
                CredentialType.CUSTOM_TOKEN.getTypeId());
        smsAndBtValidationFragment.setArguments(bundle);
        return smsAndBtValidationFragment;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already read the arguments, and requestSms needs them for the
        // transaction id.
        requestSms();
    }

    private void requestSms() {
        // Sends the class hash code, the transaction id as text and the workflow labels; the reply
        // comes to onSendSmsTokenSuccess or onSendSmsTokenFailed. Retry calls this again.
        transactionSmsAuthenticationPresenter.sendSmsToken(getClass().hashCode(),
                String.valueOf(transactionWorkflowObject.getTransactionId()),
                transactionWorkflowObject.getLabelsHashMap());
    }

    @Override
    protected View getLayoutInflated(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.transactions_sms_and_bt_validation_fragment, container, false);
    }

    @Override
    protected void initLayout(View view) {
        // The parent binds the views first, so pinBt is set before it is used here.
        super.initLayout(view);
        pinBt.setTargetGroup((ViewGroup) view);
    }

    @Override
    @OnClick({R.id.nextBt, R.id.pinBt, R.id.biometric_option_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nextBt:
                // In this screen nextBt only moves to the PIN step, and pinBt takes the submit
                // role that nextBt has in the parent.
                caseSmsButtonClicked();
                break;
            case R.id.pinBt:
                caseContinueButtonClicked();
                break;
            case R.id.biometric_option_iv:
                caseBiometricOptionClicked();
                break;
        }
    }

    private void caseSmsButtonClicked() {
        // Swaps the SMS group for the PIN group, then runs the biometric check again, which now
        // finds the PIN group visible.
        KeyboardUtils.showKeyboard(rootView);
        smsViewGroup.setVisibility(View.GONE);
        btPinViewGroup.setVisibility(View.VISIBLE);

        triggerBiometricScan();
    }

    @Override
    protected String requestSecureToken() throws NoPinCredentialException, NoBiometricCredentialException {
        // Combines the SMS token id, the typed SMS code and the PIN; tokenIdTv stays empty until
        // onSendSmsTokenSuccess has run.
        return SecurityCenas
                .getInstance()
                .getToken(String.valueOf(transactionWorkflowObject.getTransactionId()),
                        new TokenBuilder.SmsOTP(tokenIdTv.getText().toString(), smsEt.getText()),
                        passwordTv.getText())
                .replaceAll("\n", "");
    }

    @Override
    protected String requestSecureBiometricToken(Cipher p_cipher) throws NoPinCredentialException, NoBiometricCredentialException {
        // Uses the same SMS pair as requestSecureToken, but the biometric cipher takes the place
        // of the PIN.
        return SecurityCenas
                .getInstance(p_cipher)
                .getBiometricToken(String.valueOf(transactionWorkflowObject.getTransactionId()),
                        new TokenBuilder.SmsOTP(tokenIdTv.getText().toString(), smsEt.getText())
                )
                .replaceAll("\n", "");
    }

    @Override
    protected void triggerBiometricScan() {
        if (BiometricPromptUtil.isFingerprintAvailable(getContext())) {
            // Skips the prompt while the PIN group is hidden, as during the onResume call; unlike
            // the parent, it opens the prompt directly instead of clicking the icon.
            if (btPinViewGroup.getVisibility() == View.VISIBLE) {
                caseBiometricOptionClicked();
            }
        } else {
            biometricOptionIv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Only the SMS step uses the base back handling; in the PIN step this returns false.
        if (smsViewGroup.getVisibility() == View.VISIBLE) {
            return super.onBackPressed();
        }
        return false;
    }

    @Override
    public void onSendSmsTokenSuccess(final String tokenId) {
        // Both token builders send this id together with the typed SMS code.
        tokenIdTv.setText(tokenId);
    }

    @Override
    public void onSendSmsTokenFailed(final String tokenId, final ErrorObj error) {
        String errorMessage = getResources().getString(R.string.sms_token_service_error);
        // Starts from the generic SMS error text and lets NetworkErrorManagement adjust it from
        // the error.
        errorMessage = NetworkErrorManagement.getInstance().getVisibleMessagePersonalizedMessage(errorMessage, error);

        // Error code MAXSMSOTP gets a single OK button that does nothing, so no retry is offered;
        // any other error, or a null one, gets cancel and retry.
        if (null != error && "MAXSMSOTP".equals(error.getCode())) {
            showAlertWithOneButton(
                    getResources().getString(R.string.error_generic_title),
                    errorMessage,
                    new AlertButtonObject(
                            getResources().getString(R.string.general_ok),
                            () -> {
                                // Do nothing...
                            }
                    ),
                    1,
                    true
            );
        } else {
            // Cancel runs onBackPressed, and retry calls requestSms again.
            showAlertWithTwoButtons(
                    getResources().getString(R.string.error_generic_title),
                    errorMessage,
                    new AlertButtonObject(
                            getResources().getString(R.string.general_cancel),
                            this::onBackPressed
                    ),
                    new AlertButtonObject(
                            getResources().getString(R.string.error_retry),
                            this::requestSms
                    ),
                    1,
                    true
            );
        }
    }

    /**
     * rootView must be a SuperRelativeLayout, or the cast throws.
     */
    @Override
    public void showLoading() {
        ((SuperRelativeLayout) rootView).showLoadingView();
    }

    @Override
    public void hideLoading() {
        ((SuperRelativeLayout) rootView).hideLoadingView();
    }

}
