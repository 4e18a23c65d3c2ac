/*
 * Holds the e-mail address and three consent flags sent to confirm an online loan request, with
 * Gson writing each field under its @SerializedName key, such as email under "EMail".
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestLoanOnlineCreditConfirmRequest implements Serializable {

    /**
     * Under Gson's default of skipping nulls, a null e-mail is dropped from the JSON. The three
     * boolean flags are primitives and always appear, as false when not granted.
     */
    @Expose
    @SerializedName("EMail")
    private String email;
    @Expose
    @SerializedName("PersonalDataConsent")
    private boolean personalDataConsent;
    @Expose
    @SerializedName("EmploymentConsent")
    private boolean employmentConsent;
    @Expose
    @SerializedName("ConfirmEMail")
    private boolean confirmEMail;

    /**
     * Every field must be supplied here, since the class has no no-argument constructor.
     */
    public RequestLoanOnlineCreditConfirmRequest(String email, boolean personalDataConsent, boolean employmentConsent, boolean confirmEMail) {
        this.email = email;
        this.personalDataConsent = personalDataConsent;
        this.employmentConsent = employmentConsent;
        this.confirmEMail = confirmEMail;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean getPersonalDataConsent() {
        return personalDataConsent;
    }

    public void setPersonalDataConsent(boolean personalDataConsent) {
        this.personalDataConsent = personalDataConsent;
    }

    public boolean getEmploymentConsent() {
        return employmentConsent;
    }

    public void setEmploymentConsent(boolean employmentConsent) {
        this.employmentConsent = employmentConsent;
    }

    public void setConfirmEMail(boolean confirmEMail) {
        this.confirmEMail = confirmEMail;
    }
}
