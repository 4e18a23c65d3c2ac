/*
 * Shows the credential step of a transaction flow and turns a typed PIN, or a biometric match,
 * into a token for the hosting activity. newInstance packs the workflow object and credential type
 * id into the arguments. onCreateView inflates the layout, reads those arguments and then binds
 * the views. Each onResume sets the action bar title and, if fingerprint is available, opens the
 * biometric prompt; otherwise it hides the biometric icon. Both credential paths end in
 * onConfirmationStep3ButtonClicked on the host, which onAttach requires to implement
 * GenericStep3ButtonsListener, and a token failure is shown as a top error dialog.
 */
package com.obledor.com.bt.btprivate.transactions.credencial;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;
import com.obledor.com.bt.BaseFragment;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.transactions.TransactionWorkflowBaseObject;
import com.obledor.com.bt.constants.TransactionsConstants;
import com.obledor.com.bt.controller.FloatLabelEditText;
import com.obledor.com.bt.controller.MyButton;
import com.obledor.com.bt.security.NoBiometricCredentialException;
import com.obledor.com.bt.security.NoPinCredentialException;
import com.obledor.com.bt.security.SecurityCenas;
import com.obledor.com.bt.utils.ValidationClass;
import com.obledor.com.bt.utils.smartUtils.BiometricPromptUtil;

import javax.crypto.Cipher;

public class BtValidationFragment extends BaseFragment {

    /**
     * Bundle key for the credential type id, written by newInstance and read by
     * initWithFragmentArgs; the subclass reuses it.
     */
    public static final String TRANSACTION_AUTHENTICATION_TYPE_BUNDLE_TAG
            = "TransactionAuthenticationTypeIdConstants";

    @BindView(R.id.password_tv)
    FloatLabelEditText passwordTv;

    @BindView(R.id.nextBt)
    MyButton nextBt;

    @BindView(R.id.biometric_option_iv)
    ImageView biometricOptionIv;

    Unbinder unbinder;


    /**
     * Stays null when no arguments were set, in which case assertPageTitle does nothing.
     */
    protected TransactionWorkflowBaseObject transactionWorkflowObject;
    /**
     * Sent to the host as text, e.g. 7 becomes "7"; Bundle.getInt gives 0 when the key is absent.
     */
    protected int credentialTypeId;
    protected View rootView;

    protected GenericStep3ButtonsListener genericStep3ButtonsListener;


    /**
     * The workflow object is stored as Serializable and must be a TransactionWorkflowBaseObject
     * for initWithFragmentArgs to cast it back.
     */
    public static BtValidationFragment newInstance(final TransactionWorkflowObject
                                                           transactionWorkflowObject,
                                                   final int transactionUserAuthentication) {
        BtValidationFragment btValidationFragment = new BtValidationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject",
                transactionWorkflowObject);
        bundle.putInt(TRANSACTION_AUTHENTICATION_TYPE_BUNDLE_TAG,
                transactionUserAuthentication);
        btValidationFragment.setArguments(bundle);
        return btValidationFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The order matters: subclasses swap the layout through getLayoutInflated, and initLayout
        // binds against the view just inflated.
        rootView = getLayoutInflated(inflater, container);
        initWithFragmentArgs();
        initLayout(rootView);
        return rootView;
    }

    protected View getLayoutInflated(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.transactions_bt_validation_fragment, container, false);
    }

    protected void initWithFragmentArgs() {
        if (getArguments() != null) {
            transactionWorkflowObject = (TransactionWorkflowBaseObject) getArguments().getSerializable(
                    "genericOperationBundleObject");


            credentialTypeId = getArguments().getInt(TRANSACTION_AUTHENTICATION_TYPE_BUNDLE_TAG);
        }
    }

    protected void initLayout(final View view) {
        // Binding must come first because the validation and setTargetGroup calls below use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);

        initLayoutValidations();

        nextBt.setTargetGroup((ViewGroup) view);
    }

    protected void initLayoutValidations() {
        passwordTv.addExtraValidation(ValidationClass.textFieldEmptyValidation(getResources().getString(R.string.login_pin_empty)));
    }

    @Override
    public void onResume() {
        super.onResume();

        assertPageTitle();

        // Runs on every resume, so the biometric prompt can reopen each time the screen comes back
        // to the front.
        triggerBiometricScan();
    }

    protected void triggerBiometricScan() {
        if (BiometricPromptUtil.isFingerprintAvailable(getContext())) {
            // The click goes through the binding into onViewClicked, which opens the prompt only
            // if canAuthenticate also passes.
            biometricOptionIv.performClick();
        } else {
            hideBiometricOption();
        }
    }

    protected void hideBiometricOption() {
        // The null check covers a call made after onDestroyView has unbound the views.
        if (biometricOptionIv != null) {
            biometricOptionIv.setVisibility(View.GONE);
        }
    }

    protected void assertPageTitle() {
        if (transactionWorkflowObject != null) {
            // A null or empty forced title falls back to the transaction name looked up by id;
            // forceTitle "" shows the getTrxName string for that id, while forceTitle "Pay" is
            // shown as is.
            String title = TextUtils.isEmpty(transactionWorkflowObject.getForceTitle()) ? getResources().getString(TransactionsConstants.TransactionsValues.getById(transactionWorkflowObject.getTransactionId()).getTrxName()) : transactionWorkflowObject.getForceTitle();
            setActionBarTitle(title);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The rethrown exception names the context, so a host that lacks the interface is easy
            // to spot.
            genericStep3ButtonsListener = (GenericStep3ButtonsListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement GenericStep3ButtonsListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the reference keeps the fragment from holding the activity after it is
        // detached.
        genericStep3ButtonsListener = null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.biometric_option_iv, R.id.nextBt})
    public void onViewClicked(View view) {
        // The subclass overrides this to give the same ids other roles.
        switch (view.getId()) {
            case R.id.nextBt:
                caseContinueButtonClicked();
                break;
            case R.id.biometric_option_iv:
                caseBiometricOptionClicked();
                break;

        }
    }

    protected void caseBiometricOptionClicked() {
        if (BiometricPromptUtil.canAuthenticate(getContext())) {
            BiometricPromptUtil.authenticate(
                    getContext(),
                    this,
                    new BiometricPrompt.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            super.onAuthenticationError(errorCode, errString);
                        }

                        @Override
                        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                            super.onAuthenticationSucceeded(result);
                            // Success alone is not enough, because the token needs the cipher
                            // unlocked by the prompt; a missing crypto object is reported as a
                            // generic server error.
                            if (result.getCryptoObject() != null
                                    && result.getCryptoObject().getCipher() != null) {
                                Cipher cipher = result.getCryptoObject().getCipher();

                                try {
                                    genericStep3ButtonsListener
                                            .onConfirmationStep3ButtonClicked(String.valueOf(credentialTypeId),
                                                    requestSecureBiometricToken(cipher));
                                } catch (Exception p_exception) {
                                    // A failure while building the token or in the host call hides
                                    // the biometric icon, leaving PIN entry, and shows the invalid
                                    // biometric credentials message.
                                    hideBiometricOption();
                                    showDialogTopErrorMessage(getResources().getString(R.string.login_invalid_biometric_credentials_android));
                                }
                            } else {
                                showDialogTopErrorMessage(getString(R.string.error_generic_server_error_message));
                            }
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            super.onAuthenticationFailed();
                        }
                    }, false, false);
        }
    }

    protected void caseContinueButtonClicked() {
        try {
            // Any exception ends in the catch below: the declared NoPinCredentialException,
            // NoBiometricCredentialException or one from the host callback.
            genericStep3ButtonsListener.onConfirmationStep3ButtonClicked(String.valueOf(credentialTypeId),
                    requestSecureToken());
        } catch (Exception p_exception) {
            hideBiometricOption();
            showDialogTopErrorMessage(getResources().getString(R.string.login_invalid_device_credentials));
        }
    }

    protected String requestSecureToken() throws NoPinCredentialException, NoBiometricCredentialException {
        // Builds the token from the typed PIN and removes every newline, so a value that comes
        // back on two lines reaches the host as one.
        return SecurityCenas
                .getInstance()
                .getToken(passwordTv.getText())
                .replaceAll("\n", "");
    }

    protected String requestSecureBiometricToken(Cipher p_cipher) throws NoPinCredentialException, NoBiometricCredentialException {
        // Uses the prompt's cipher and the transaction id as text; this version passes null where
        // the subclass passes SMS OTP data.
        return SecurityCenas
                .getInstance(p_cipher)
                .getBiometricToken(String.valueOf(transactionWorkflowObject.getTransactionId()), null)
                .replaceAll("\n", "");
    }

}
