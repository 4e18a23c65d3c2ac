package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A group of credentials that together log the alias in.
 */
public class GroupCredential implements Serializable {

    @SerializedName("Credentials")
    private List<CredentialDescription> listCredentials;

    public List<CredentialDescription> getListCredentials() {
        return listCredentials;
    }
}
