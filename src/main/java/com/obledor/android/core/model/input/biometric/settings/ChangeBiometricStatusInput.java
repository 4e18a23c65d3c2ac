/*
 * Input set once by its constructor: the credential type, the Base64 data and which status change
 * to apply. Per the class comment the data goes with activation, yet the constructor takes it for
 * every status type.
 */
package com.obledor.android.core.model.input.biometric.settings;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Changes the status of a biometric credential type: enroll it, activate it with the given Base64
 * data, or deactivate it.
 */
public class ChangeBiometricStatusInput extends BaseInput {

    private CredentialType biometricType;
    private String base64Data;
    private BiometricStatusType biometricStatusType;

    /**
     * The tag and extended properties go to BaseInput; the other three fields have no setters.
     */
    public ChangeBiometricStatusInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, CredentialType biometricType, String base64Data, BiometricStatusType biometricStatusType) {
        super(componentTag, extendedProperties);
        this.biometricType = biometricType;
        this.base64Data = base64Data;
        this.biometricStatusType = biometricStatusType;
    }

    public CredentialType getBiometricType() {
        return biometricType;
    }

    public String getBase64Data() {
        return base64Data;
    }

    public BiometricStatusType getBiometricStatusType() {
        return biometricStatusType;
    }

    /**
     * What the status change does.
     */
    public enum BiometricStatusType {
        ENROLL,
        ACTIVATE,
        DEACTIVATE
    }

    @Override
    public String toString() {
        // Enum fields print their constant names, for example biometricStatusType=ACTIVATE.
        return "ChangeBiometricStatusInput{" +
                "biometricType=" + biometricType +
                ", base64Data='" + base64Data + '\'' +
                ", biometricStatusType=" + biometricStatusType +
                '}';
    }
}
