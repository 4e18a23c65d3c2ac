/*
 * Carries one consent decision for account opening. Gson maps each field to the JSON key in its
 * SerializedName annotation, such as Accepted for isAcept. All fields are boxed, so any can be
 * null, and with Gson's default settings a null field is left out of the JSON.
 */
package com.obledor.android.core.model.input.accountOpening;

import com.google.gson.annotations.SerializedName;

public class ConsentInput {

    /**
     * Gson uses these annotation names, not the Java field names, when writing and reading JSON.
     */
    @SerializedName("ConsentId")
    public Integer consentId;
    @SerializedName("Accepted")
    public Boolean isAcept;
    @SerializedName("VersionId")
    public Integer versionId;
    @SerializedName("DocumentId")
    public Boolean documentId;

    /**
     * Stores the four values as given with no checks, so nulls pass through.
     */
    public ConsentInput(Integer consentId, Boolean isAcept, Integer versionId, Boolean documentId) {
        this.consentId = consentId;
        this.isAcept = isAcept;
        this.versionId = versionId;
        this.documentId = documentId;
    }

    public Boolean getAcept() {
        return isAcept;
    }

    public Integer getConsentId() {
        return consentId;
    }

    public Boolean getDocumentId() {
        return documentId;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public void setAcept(Boolean acept) {
        isAcept = acept;
    }

    public void setConsentId(Integer consentId) {
        this.consentId = consentId;
    }

    public void setDocumentId(Boolean documentId) {
        this.documentId = documentId;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    @Override
    public String toString() {
        // Prints the Java field names, not the JSON keys.
        return "ConsentInput{" +
                "consentId=" + consentId +
                ", isAcept=" + isAcept +
                ", versionId=" + versionId +
                ", documentId=" + documentId +
                '}';
    }
}
