package com.obledor.android.core.model.output.biometric;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Result of a biometric status change: whether the credential is now active, the token the server
 * gave for it (if any) and the credential type.
 */
public class ChangeBiometricStatusOutput extends BaseOutput {

    private Boolean activate;
    private String token;
    private CredentialType credentialType;

    public ChangeBiometricStatusOutput(Boolean activate, String token, CredentialType credentialType) {
        this.activate = activate;
        this.token = token;
        this.credentialType = credentialType;
    }

    public Boolean getActivate() {
        return activate;
    }

    public String getToken() {
        return token;
    }

    public CredentialType getCredentialType() {
        return credentialType;
    }

    @Override
    public String toString() {
        return "ChangeBiometricStatusOutput{" +
                "activate=" + activate +
                ", token='" + token + '\'' +
                ", credentialType=" + credentialType +
                '}';
    }
}
