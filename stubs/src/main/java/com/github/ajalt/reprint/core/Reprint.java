// Stand-in for the reprint fingerprint library (not served by any registry): hands on to
// Android's fingerprint service (FingerprintManager). The sensor and the enrolled fingerprints
// are the device's; a device without the service has no hardware.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

public final class Reprint {

    /** Module tag passed with each result; the stand-in has one module, the system's service. */
    private static final int SYSTEM_MODULE_TAG = 1;

    private static FingerprintManager fingerprints;
    private static CancellationSignal cancellation;

    private Reprint() {
    }

    public static void initialize(Context context) {
        fingerprints = context.getSystemService(FingerprintManager.class);
    }

    public static boolean isHardwarePresent() {
        return fingerprints != null && fingerprints.isHardwareDetected();
    }

    public static boolean hasFingerprintRegistered() {
        return isHardwarePresent() && fingerprints.hasEnrolledFingerprints();
    }

    /** Reports the outcome of one fingerprint read to the listener; without hardware, at once. */
    public static void authenticate(AuthenticationListener listener) {
        if (!isHardwarePresent()) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, "No fingerprint hardware", SYSTEM_MODULE_TAG, 0);
            return;
        }
        cancellation = new CancellationSignal();
        fingerprints.authenticate(null, cancellation, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSuccess(SYSTEM_MODULE_TAG);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, "Fingerprint not recognised", SYSTEM_MODULE_TAG, 0);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                listener.onFailure(AuthenticationFailureReason.UNKNOWN, true, errString, SYSTEM_MODULE_TAG, errorCode);
            }
        }, null);
    }

    public static void cancelAuthentication() {
        if (cancellation != null) {
            cancellation.cancel();
            cancellation = null;
        }
    }
}
