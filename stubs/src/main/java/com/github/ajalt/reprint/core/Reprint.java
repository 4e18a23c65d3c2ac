// Stand-in for the reprint fingerprint library (not served by any registry):
// there is no fingerprint hardware, so authentication always fails with NO_HARDWARE.
package com.github.ajalt.reprint.core;

import android.content.Context;

public final class Reprint {

    /** Module tag and error code passed with the failure; the stand-in has no real module. */
    private static final int NO_MODULE_TAG = 0;
    private static final int NO_HARDWARE_ERROR_CODE = 0;

    private Reprint() {
    }

    public static void initialize(Context context) {
    }

    public static boolean isHardwarePresent() {
        return false;
    }

    public static boolean hasFingerprintRegistered() {
        return false;
    }

    /** Reports the failure to the listener before returning. */
    public static void authenticate(AuthenticationListener listener) {
        if (listener != null) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true,
                    "No fingerprint hardware", NO_MODULE_TAG, NO_HARDWARE_ERROR_CODE);
        }
    }

    public static void cancelAuthentication() {
    }
}
