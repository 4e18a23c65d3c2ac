/*
 * Holds the request that replaces a user's access code: the username, the old and new codes and
 * the code id, which Gson writes under their SerializedName keys. Unlike the other requests it
 * takes no extended properties, so RequestObject is set up through its no-argument constructor.
 */
package com.obledor.android.core.model.network.request.changeAccessCode;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestChangeAccessCode extends RequestObject implements Serializable {

    /**
     * Static and so left out of the JSON; changing it breaks reading instances serialized with the
     * earlier value.
     */
    private static final long serialVersionUID = -420441863323923565L;

    @SerializedName("Username")
    private String username;

    @SerializedName("OldAccessCode")
    private String oldAccessCode;

    @SerializedName("NewAccessCode")
    private String newAccessCode;

    @SerializedName("AccessCodeId")
    private Integer accessCodeId;

    /**
     * Stores the four values as given; nothing checks that the new code differs from the old one
     * or that either is non-null.
     */
    public RequestChangeAccessCode(String username, String oldAccessCode, String newAccessCode, Integer accessCodeId) {
        this.username = username;
        this.oldAccessCode = oldAccessCode;
        this.newAccessCode = newAccessCode;
        this.accessCodeId = accessCodeId;
    }

    public String getUsername() {
        return username;
    }

    public String getOldAccessCode() {
        return oldAccessCode;
    }

    public String getNewAccessCode() {
        return newAccessCode;
    }

    public Integer getAccessCodeId() {
        return accessCodeId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setOldAccessCode(String oldAccessCode) {
        this.oldAccessCode = oldAccessCode;
    }

    public void setNewAccessCode(String newAccessCode) {
        this.newAccessCode = newAccessCode;
    }

    public void setAccessCodeId(Integer accessCodeId) {
        this.accessCodeId = accessCodeId;
    }

    @Override
    public String toString() {
        // Includes both the old and the new code values in its text.
        return "RequestChangeAccessCode{" +
                "username='" + username + '\'' +
                ", oldAccessCode='" + oldAccessCode + '\'' +
                ", newAccessCode='" + newAccessCode + '\'' +
                ", accessCodeId=" + accessCodeId +
                '}';
    }
}
