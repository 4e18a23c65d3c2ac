/*
 * Maps one alert subscription record (source, customer, account or contract, language) from JSON
 * via Gson, with a nested list of AlertNotificationSubscription entries. Setters let the app
 * change most fields after deserialization.
 */
package com.obledor.android.core.model.network.objects.alerts;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The alert subscriptions of one account, customer or contract.
 */
public class AlertAccountSubscription implements Serializable {

    @SerializedName("SourceId")
    private Integer sourceId;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("ContractId")
    private String contractId;

    /**
     * DateSubscription and IsActive have getters but no setters. They keep the deserialized value,
     * or null on an object never filled from JSON.
     */
    @SerializedName("DateSubscription")
    private String dateSubscription;

    /**
     * A Boolean, not a boolean, so a missing IsActive key leaves it null. Callers must handle that
     * null before unboxing. Its getter is named getActive.
     */
    @SerializedName("IsActive")
    private Boolean isActive;

    @SerializedName("Language")
    private String language;

    @SerializedName("Subscriptions")
    private List<AlertNotificationSubscription> subscriptions;

    public Integer getSourceId() {
        return sourceId;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getContractId() {
        return contractId;
    }

    public String getDateSubscription() {
        return dateSubscription;
    }

    public Boolean getActive() {
        return isActive;
    }

    public String getLanguage() {
        return language;
    }

    public List<AlertNotificationSubscription> getSubscriptions() {
        return subscriptions;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Stores the list by reference, and no copy is made.
     */
    public void setSubscriptions(List<AlertNotificationSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }
}
