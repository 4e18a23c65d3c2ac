/*
 * One login credential: the secret, the positions it covers, whether it is already encrypted and
 * the access code type it answers. The constructor sets all four values, and later only the
 * password can be replaced.
 */
package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A credential sent at login: the value typed (or produced by a key) for one access code type.
 */
public class AuthCredential implements Serializable {

    @SerializedName("Password")
    private String password;

    @SerializedName("Positions")
    private String positions;

    /**
     * Boxed Boolean, so null stays distinct from false, and Gson leaves null fields out of its
     * output by default.
     */
    @SerializedName("IsEncrypted")
    private Boolean isEncrypted;

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    public AuthCredential(String password, String positions, Boolean isEncrypted, Integer accessCodeTypeId) {
        this.password = password;
        this.positions = positions;
        this.isEncrypted = isEncrypted;
        this.accessCodeTypeId = accessCodeTypeId;
    }

    public String getPassword() {
        return password;
    }

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    /**
     * The only setter; isEncrypted is not updated along with it.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
