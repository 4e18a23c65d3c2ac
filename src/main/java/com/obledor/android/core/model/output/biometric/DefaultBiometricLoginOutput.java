/*
 * Holds a single CredentialType chosen by the caller, with no network response behind it.
 */
package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Biometric credential type used by default to log in.
 */
public class DefaultBiometricLoginOutput extends BaseOutput {

    private CredentialType credentialType;

    /**
     * Runs the no-argument BaseOutput constructor, so error, status, extended properties and
     * headers are all null; the type itself may also be null.
     */
    public DefaultBiometricLoginOutput(CredentialType credentialType) {
        this.credentialType = credentialType;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }

    @Override
    public String toString() {
        return "DefaultBiometricLoginOutput{" +
                "credentialType=" + credentialType +
                '}';
    }
}
