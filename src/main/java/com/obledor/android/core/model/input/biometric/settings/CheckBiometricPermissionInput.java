/*
 * Carries only the credential type whose permissions are checked, set once in the constructor,
 * with the tag and extended properties held by BaseInput.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Asks whether the permissions that a biometric credential type needs are granted.
 */
public class CheckBiometricPermissionInput extends BaseInput {

    private CredentialType biometricType;

    public CheckBiometricPermissionInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, CredentialType biometricType) {
        super(componentTag, extendedProperties);
        this.biometricType = biometricType;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    @Override
    public String toString() {
        return "CheckBiometricPermissionInput{" +
                "biometricType=" + biometricType +
                '}';
    }
}
