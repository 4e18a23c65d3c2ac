package com.obledor.android.core.model.network.objects.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An access code type of the user and its status.
 */
public class AccessCodeTypes implements Serializable {

    @SerializedName("AccessCodeTypeId")
    private Integer accessCodeTypeId;

    @SerializedName("AccessCodeStatusId")
    private Integer accessCodeStatusId;

    public Integer getAccessCodeTypeId() {
        return accessCodeTypeId;
    }

    public Integer getAccessCodeStatusId() {
        return accessCodeStatusId;
    }

    /**
     * Status an access code type can be in.
     */
    public enum AccessCodeStatusIdType {
        Active(1),
        Locked(2);

        private final int typeId;

        AccessCodeStatusIdType(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
