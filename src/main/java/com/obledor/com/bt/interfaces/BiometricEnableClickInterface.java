/*
 * Click callbacks for enabling facial, fingerprint or voice biometrics, each passing a hasObject
 * flag.
 */
package com.obledor.com.bt.interfaces;

public interface BiometricEnableClickInterface {

    void onBiometricFacialEnableClick(boolean hasObject);

    void onBiometricFingerprintEnableClick(boolean hasObject);

    void onBiometricVoiceEnableClick(boolean hasObject);
}
