/*
 * Pairs an alias string with an AuthenticationData object, both sent beside the inherited
 * ExtendedProperties. Gson serializes the nested object under the AuthenticationData key using
 * that class's own fields.
 */
package com.obledor.android.core.model.network.request.generic;

import com.obledor.android.core.model.network.objects.generic.AuthenticationData;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Asks the server for a challenge of the credential described in the authentication data.
 */
public class RequestChallenge extends RequestObject implements Serializable {

    private static final long serialVersionUID = 6085557917610217897L;

    @SerializedName("Alias")
    private String alias;

    /**
     * Nested object held by reference. The JSON reflects its fields at serialization time, so
     * changes made to it after construction are sent.
     */
    @SerializedName("AuthenticationData")
    private AuthenticationData authenticationData;

    public RequestChallenge(List<ExtendedPropertie> extendedProperties, String alias, AuthenticationData authenticationData) {
        super(extendedProperties);
        this.alias = alias;
        this.authenticationData = authenticationData;
    }

    public String getAlias() {
        return alias;
    }

    public AuthenticationData getAuthenticationData() {
        return authenticationData;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAuthenticationData(AuthenticationData authenticationData) {
        this.authenticationData = authenticationData;
    }

    /**
     * Embeds AuthenticationData's own toString, so what a log shows for that part depends on that
     * class.
     */
    @Override
    public String toString() {
        return "RequestChallenge{" +
                "alias='" + alias + '\'' +
                ", authenticationData=" + authenticationData +
                '}';
    }
}
