/*
 * Sends a list of AuthCredential items under the JSON key "AuthCredentials", with the extended
 * properties passed up to RequestObject through the constructor.
 */
package com.obledor.android.core.model.network.request.login;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestTwoFactorAuthentication extends RequestObject implements Serializable {

    private static final long serialVersionUID = -8282723367292223614L;

    @SerializedName("AuthCredentials")
    private List<AuthCredential> authCredentials;

    /**
     * The credential list is stored by reference. An empty list is accepted and Gson writes it as
     * an empty array; null is accepted too.
     */
    public RequestTwoFactorAuthentication(List<ExtendedPropertie> extendedProperties, List<AuthCredential> authCredentials) {
        super(extendedProperties);
        this.authCredentials = authCredentials;
    }

    public List<AuthCredential> getAuthCredentials() {
        return authCredentials;
    }

    public void setAuthCredentials(List<AuthCredential> authCredentials) {
        this.authCredentials = authCredentials;
    }

    /**
     * Shows only the credential list, not the inherited extended properties.
     */
    @Override
    public String toString() {
        return "RequestTwoFactorAuthentication{" +
                "authCredentials=" + authCredentials +
                '}';
    }
}
