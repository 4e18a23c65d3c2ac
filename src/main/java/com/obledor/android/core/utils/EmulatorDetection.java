/*
 * Guesses whether the app runs on an emulator by matching build properties against known emulator
 * markers.
 */
package com.obledor.android.core.utils;

import android.os.Build;

/**
 * Tells an emulator from a device by the build properties emulators report.
 */
public class EmulatorDetection {

    public boolean isEmulator() {
        // A single match is enough to return true, but brand and device count only together, when
        // both start with "generic"; every check is case-sensitive.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
