/*
 * Wraps the Reprint fingerprint library for the view. The availability queries hand their boolean
 * straight to the view. authenticateWithFingerprint registers this presenter as the listener, so
 * Reprint later calls onSuccess or onFailure, and each forwards the outcome to the view.
 */
package com.obledor.android.core.features.presenters.biometric.fingerprint;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;
import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;

public class FingerprintAuthenticationPresenter extends BasePresenter<FingerprintAuthenticationView> implements AuthenticationListener {

    private static final String TAG = FingerprintAuthenticationPresenter.class.getSimpleName();

    public void hasFingerprintRegistered(){
        getViewState().hasFingerprintRegistered(Reprint.hasFingerprintRegistered());
    }

    public void isFingerprintSensorAvailable(){
        getViewState().isFingerprintSensorAvailable(Reprint.isHardwarePresent());
    }

    public void authenticateWithFingerprint() {
        Reprint.authenticate(this);
    }

    public void cancelAuthentication() {
        Reprint.cancelAuthentication();
    }

    @Override
    public void onSuccess(int moduleTag) {
        getViewState().onFingerprintAuthenticationSuccess();
    }

    @Override
    public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
        // Only the message is forwarded. The failure reason, fatal flag and error code are
        // dropped, so the view cannot tell a retryable failure from a fatal one.
        getViewState().onFingerprintAuthenticationFailed(errorMessage);
    }
}
