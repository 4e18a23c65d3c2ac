/*
 * Gathers alias, password, access code type, token, device id and a value for a request. It has no
 * getters, so its values leave the object only through serialization under the SerializedName
 * keys.
 */
package com.obledor.android.core.model.network.objects.generic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Authentication data sent in a challenge request.
 */
public class AuthenticationData implements Serializable {

    @SerializedName("Alias")
    private String alias;

    @SerializedName("Password")
    private String password;

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    @SerializedName("Token")
    private String token;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("Value")
    private String value;

    /**
     * Every argument is stored as given, so a null argument becomes a null field.
     */
    public AuthenticationData(String alias, String password, Integer accessCodeTypeId, String token, String deviceId, String value) {
        this.alias = alias;
        this.password = password;
        this.accessCodeTypeId = accessCodeTypeId;
        this.token = token;
        this.deviceId = deviceId;
        this.value = value;
    }
}
