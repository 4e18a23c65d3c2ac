/*
 * Carries a map from CredentialType to BiometricSettingsItem that the caller builds; no network
 * response is involved.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;

/**
 * Settings of every biometric credential type the device allows, keyed by type.
 */
public class BiometricSettingsItemMapOutput extends BaseOutput {

    private HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap;

    /**
     * The implicit call to the no-argument BaseOutput constructor leaves error, status, extended
     * properties and headers all null. The map reference is stored without copying, so the
     * caller's later edits show through getBiometricSettingsItemMap().
     */
    public BiometricSettingsItemMapOutput(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemMap) {
        this.biometricSettingsItemMap = biometricSettingsItemMap;
    }

    public HashMap<CredentialType, BiometricSettingsItem> getBiometricSettingsItemMap() {
        return biometricSettingsItemMap;
    }

    @Override
    public String toString() {
        return "BiometricSettingsItemMapOutput{" +
                "biometricSettingsItemMap=" + biometricSettingsItemMap +
                '}';
    }
}
