/*
 * Lists the actions the loan-request flow allows at the moment: start, cancel, go back, simulate
 * configuration, sign, and submit each section. Gson fills each flag from a key that matches its
 * name, and the class only stores the values and hands them back. Because every flag is a boxed
 * Boolean, a key the server omits reads as null, not false, so a caller that enables an action
 * needs a definite true, for example Boolean.TRUE.equals(getCanSign()), to avoid unboxing a null.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PossibleActions implements Serializable {

    /**
     * Each flag follows the same pattern: the JSON key is the field name with its first letter in
     * capitals, and the field is a nullable Boolean.
     */
    @SerializedName("CanStart")
    @Expose
    private Boolean canStart;
    @SerializedName("CanCancel")
    @Expose
    private Boolean canCancel;
    @SerializedName("CanGoBack")
    @Expose
    private Boolean canGoBack;
    @SerializedName("CanSubmitDataConfirmation")
    @Expose
    private Boolean canSubmitDataConfirmation;
    @SerializedName("CanSubmitConfiguration")
    @Expose
    private Boolean canSubmitConfiguration;
    /**
     * Simulating and submitting the configuration are separate flags, so the server can allow one
     * without the other, and nothing here makes one depend on the other.
     */
    @SerializedName("CanSimulateConfiguration")
    @Expose
    private Boolean canSimulateConfiguration;
    @SerializedName("CanSubmitInsurance")
    @Expose
    private Boolean canSubmitInsurance;
    @SerializedName("CanSubmitCustomerData")
    @Expose
    private Boolean canSubmitCustomerData;
    @SerializedName("CanSubmitDeclarations")
    @Expose
    private Boolean canSubmitDeclarations;
    @SerializedName("CanSubmitConfirmation")
    @Expose
    private Boolean canSubmitConfirmation;
    @SerializedName("CanSign")
    @Expose
    private Boolean canSign;

    /**
     * Returns the stored value unchanged: true, false, or null when "CanStart" was absent.
     */
    public Boolean getCanStart() {
        return canStart;
    }

    public void setCanStart(Boolean canStart) {
        this.canStart = canStart;
    }

    public Boolean getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(Boolean canCancel) {
        this.canCancel = canCancel;
    }

    public Boolean getCanGoBack() {
        return canGoBack;
    }

    public void setCanGoBack(Boolean canGoBack) {
        this.canGoBack = canGoBack;
    }

    public Boolean getCanSubmitDataConfirmation() {
        return canSubmitDataConfirmation;
    }

    public void setCanSubmitDataConfirmation(Boolean canSubmitDataConfirmation) {
        this.canSubmitDataConfirmation = canSubmitDataConfirmation;
    }

    public Boolean getCanSubmitConfiguration() {
        return canSubmitConfiguration;
    }

    public void setCanSubmitConfiguration(Boolean canSubmitConfiguration) {
        this.canSubmitConfiguration = canSubmitConfiguration;
    }

    public Boolean getCanSimulateConfiguration() {
        return canSimulateConfiguration;
    }

    public void setCanSimulateConfiguration(Boolean canSimulateConfiguration) {
        this.canSimulateConfiguration = canSimulateConfiguration;
    }

    public Boolean getCanSubmitInsurance() {
        return canSubmitInsurance;
    }

    public void setCanSubmitInsurance(Boolean canSubmitInsurance) {
        this.canSubmitInsurance = canSubmitInsurance;
    }

    public Boolean getCanSubmitCustomerData() {
        return canSubmitCustomerData;
    }

    public void setCanSubmitCustomerData(Boolean canSubmitCustomerData) {
        this.canSubmitCustomerData = canSubmitCustomerData;
    }

    public Boolean getCanSubmitDeclarations() {
        return canSubmitDeclarations;
    }

    public void setCanSubmitDeclarations(Boolean canSubmitDeclarations) {
        this.canSubmitDeclarations = canSubmitDeclarations;
    }

    public Boolean getCanSubmitConfirmation() {
        return canSubmitConfirmation;
    }

    public void setCanSubmitConfirmation(Boolean canSubmitConfirmation) {
        this.canSubmitConfirmation = canSubmitConfirmation;
    }

    /**
     * Like the other getters, this returns null when the "CanSign" key was not in the response.
     */
    public Boolean getCanSign() {
        return canSign;
    }

    public void setCanSign(Boolean canSign) {
        this.canSign = canSign;
    }
}
