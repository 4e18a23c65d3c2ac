package com.obledor.android.core.model.input.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Registers an access code for a biometric credential of this device: the security key, the device
 * id and the credential type, whose type id is what is sent.
 */
public class RegisterNewBiometricAccessCodeInput extends BaseInput {

    private String securityKey;
    private String deviceId;
    private CredentialType credentialType;

    public RegisterNewBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String securityKey, String deviceId, CredentialType credentialType) {
        super(componentTag, extendedProperties);
        this.securityKey = securityKey;
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public String getSecurityKey() {
        return securityKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }

    @Override
    public String toString() {
        return "RegisterNewBiometricAccessCodeInput{" +
                "securityKey='" + securityKey + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}
