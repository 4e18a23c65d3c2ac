/*
 * Holds a consent id, version id and accepted flag under the same JSON keys that Consent uses for
 * those fields, so values copied from a Consent keep their keys when Gson writes this object.
 */
package com.obledor.android.core.model.network.objects.consents;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so the JVM derives one from the class shape
 * and any change to its fields or methods stops older serialized forms from being read.
 */
public class ConsentInput implements Serializable {

    @SerializedName("ConsentId")
    private Integer consentId;

    @SerializedName("VersionId")
    private Integer versionId;

    @SerializedName("Accepted")
    private Boolean accepted;

    public ConsentInput(Integer consentId, Integer versionId, Boolean accepted) {
        this.consentId = consentId;
        this.versionId = versionId;
        this.accepted = accepted;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public Integer getConsentId() {
        return consentId;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        return "ConsentInput{" +
                "consentId=" + consentId +
                ", versionId=" + versionId +
                ", accepted=" + accepted +
                '}';
    }
}
