package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A credential the alias can log in with, as listed by the alias available credentials service.
 */
public class CredentialDescription implements Serializable {

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    @SerializedName("AccessCodeTypeDescription")
    private String accessCodeTypeDescription;

    /**
     * 1 marks the primary credential of its group.
     */
    @SerializedName("IsPrimary")
    private Byte isPrimary;

    @SerializedName("Level")
    private Integer level;

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public String getAccessCodeTypeDescription() {
        return accessCodeTypeDescription;
    }

    public Byte getIsPrimary() {
        return isPrimary;
    }

    public Integer getLevel() {
        return level;
    }
}
