package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Kind of user that logged in: corporate or not, and the alias type.
 */
public class UserType implements Serializable {

    @SerializedName("IsCorporate")
    private Boolean isCorporate;

    @SerializedName("AliasType")
    private Integer aliasType;

    public Boolean getCorporate() {
        return isCorporate;
    }

    public Integer getAliasType() {
        return aliasType;
    }
}
