/*
 * Input with a device id and a credential type id, set only in the constructor, plus the tag and
 * extended properties held by BaseInput.
 */
package com.obledor.android.core.model.input.biometric;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Deletes the access code of one credential type (its type id) registered for this device.
 */
public class DeleteBiometricAccessCodeInput extends BaseInput {

    private String deviceId;
    /**
     * A plain Integer type id, whereas RegisterNewBiometricAccessCodeInput holds the
     * CredentialType enum itself; a null here is passed on as given.
     */
    private Integer credentialType;

    public DeleteBiometricAccessCodeInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, String deviceId, Integer credentialType) {
        super(componentTag, extendedProperties);
        this.deviceId = deviceId;
        this.credentialType = credentialType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getCredentialType() {
        return credentialType;
    }

    @Override
    public String toString() {
        // Prints device id and type id only, not BaseInput's fields.
        return "DeleteBiometricAccessCodeInput{" +
                "deviceId='" + deviceId + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}
