/*
 * Carries only the credential type to make the default, set once in the constructor, plus the tag
 * and extended properties held by BaseInput.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Makes a biometric credential type the default one.
 */
public class NewDefaultBiometricInput extends BaseInput {

    private CredentialType biometricType;

    public NewDefaultBiometricInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, CredentialType biometricType) {
        super(componentTag, extendedProperties);
        this.biometricType = biometricType;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    @Override
    public String toString() {
        return "NewDefaultBiometricInput{" +
                "biometricType=" + biometricType +
                '}';
    }
}
