/*
 * Callbacks for fingerprint checks: two boolean probes, for registered prints and for sensor
 * availability, then authentication success or a failure text.
 */
package com.obledor.android.core.features.views.biometric.fingerprint;

import com.obledor.android.core.features.views.BaseView;

public interface FingerprintAuthenticationView extends BaseView {

    void hasFingerprintRegistered(boolean hasFingerprintRegistered);

    void isFingerprintSensorAvailable(boolean isAvailable);

    void onFingerprintAuthenticationSuccess();

    void onFingerprintAuthenticationFailed(CharSequence charSequence);
}
