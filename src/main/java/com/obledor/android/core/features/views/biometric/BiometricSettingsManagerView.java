/*
 * Callbacks for a biometric settings screen covering three requests: loading the settings item
 * map, reading the default biometric login and setting a new default. Each request has its own
 * failure callback taking a message and an ErrorObj.
 */
package com.obledor.android.core.features.views.biometric;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.biometric.BiometricSettingsItemMapOutput;
import com.obledor.android.core.model.output.biometric.DefaultBiometricLoginOutput;

public interface BiometricSettingsManagerView extends BaseView {

    void onGetBiometricSettingsItemMapFailed(String errorMessage, ErrorObj errorObj);

    void onGetDefaultBiometricFailed(String errorMessage, ErrorObj errorObj);

    void onGetBiometricSettingsItemMapSuccess(BiometricSettingsItemMapOutput biometricSettingsItemMapOutput);

    void onGetDefaultBiometricSuccess(DefaultBiometricLoginOutput defaultBiometricLoginOutput);

    void onSetNewDefaultBiometricFailed(String errorMessage, ErrorObj errorObj);

    /**
     * Setting a new default reports success without any payload.
     */
    void onSetNewDefaultBiometricSuccess();
}
