package com.obledor.android.core.model.output.login;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.HashMap;
import java.util.List;

/**
 * Groups of credentials an alias can log in with; all credentials of one group are needed
 * together. Kept in the session for the login steps that follow.
 */
public class AliasAvailableCredentialsOutput extends BaseOutput {

    private List<GroupCredential> groupCredentials;

    public AliasAvailableCredentialsOutput(ErrorObj errorObj, String status, List<ExtendedPropertie> extendedProperties, HashMap<String, List<String>> headers, List<GroupCredential> groupCredentials) {
        super(errorObj, status, extendedProperties, headers);
        this.groupCredentials = groupCredentials;
    }

    public List<GroupCredential> getGroupCredentials() {
        return groupCredentials;
    }

    @Override
    public String toString() {
        return "AliasAvailableCredentialsOutput{" +
                "groupCredentials=" + groupCredentials +
                '}';
    }
}
