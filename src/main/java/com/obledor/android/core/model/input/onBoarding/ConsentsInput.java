/*
 * Holds one onboarding consent answer: a consent id and whether it was accepted. Gson reads and
 * writes the two public fields under the JSON keys ConsentId and IsAcept, so renaming the Java
 * fields leaves the wire format unchanged.
 */
package com.obledor.android.core.model.input.onBoarding;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Object used as input on the OnBoarding system
 */
public class ConsentsInput {
    private static final long serialVersionUID = 3475076997645351353L;

    @SerializedName("ConsentId")
    public Integer consentId;

    @SerializedName("IsAcept")
    public Boolean isAcept;

    public ConsentsInput(Integer consentId, Boolean isAcept) {
        this.consentId = consentId;
        this.isAcept = isAcept;
    }

    @Override
    public String toString() {
        // Labels the text ConsentAnswer and puts the id in quotes, so a null id prints as 'null'.
        return "ConsentAnswer{" +
                "ConsentId='" + consentId + '\'' +
                ", IsAcept=" + isAcept +
                '}';
    }
}
