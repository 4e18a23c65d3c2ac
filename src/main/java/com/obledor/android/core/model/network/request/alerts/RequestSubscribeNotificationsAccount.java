/*
 * Holds a request for one account's alert subscriptions. The extended properties go to
 * RequestObject and the rest to this class's own fields, which Gson writes under their
 * SerializedName keys. Every field has a getter and a setter, so a request can be built once and
 * adjusted before sending. toString prints the same values.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.obledor.android.core.model.network.objects.alerts.AlertNotificationSubscription;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Sends the whole alert subscription of an account: the fixed values of the account and the
 * notification subscriptions it should keep.
 */
public class RequestSubscribeNotificationsAccount extends RequestObject implements Serializable {

    /**
     * Static, so Gson leaves it out of the JSON; only Java serialization uses it. Changing it
     * makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7231074484421337096L;

    /**
     * The JSON keys come from these annotations, not from the Java names. Renaming a field or
     * accessor keeps the wire format, but editing an annotation string changes it.
     */
    @SerializedName("SourceId")
    private Integer sourceId;

    @SerializedName("CustomerNumber")
    private String customerNumber;

    @SerializedName("AccountNumber")
    private String accountNumber;

    @SerializedName("ContractId")
    private String contractId;

    @SerializedName("DateSubscription")
    private String dateSubscription;

    @SerializedName("IsActive")
    private Boolean isActive;

    @SerializedName("Language")
    private String language;

    /**
     * Declared with the base type, so Subscriptions objects, which add no fields, fit in it as
     * well.
     */
    @SerializedName("Subscriptions")
    private List<AlertNotificationSubscription> subscriptions;

    /**
     * Passes extendedProperties to RequestObject first, as Java requires of a super call, then
     * stores the eight values as given. The list is not copied, so later changes the caller makes
     * to it also show in this request.
     */
    public RequestSubscribeNotificationsAccount(List<ExtendedPropertie> extendedProperties, Integer sourceId, String customerNumber, String accountNumber, String contractId, String dateSubscription, Boolean isActive, String language, List<AlertNotificationSubscription> subscriptions) {
        super(extendedProperties);
        this.sourceId = sourceId;
        this.customerNumber = customerNumber;
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.dateSubscription = dateSubscription;
        this.isActive = isActive;
        this.language = language;
        this.subscriptions = subscriptions;
    }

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

    public void setDateSubscription(String dateSubscription) {
        this.dateSubscription = dateSubscription;
    }

    /**
     * Pairs with getActive for the isActive field; neither name affects the JSON key IsActive.
     */
    public void setActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSubscriptions(List<AlertNotificationSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    @Override
    public String toString() {
        // Prints only the fields declared here, not those of RequestObject. Null values appear as
        // the text null, and the subscription list shows through its own toString.
        return "RequestSubscribeNotificationsAccount{" +
                "sourceId=" + sourceId +
                ", customerNumber='" + customerNumber + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", dateSubscription='" + dateSubscription + '\'' +
                ", isActive=" + isActive +
                ", language='" + language + '\'' +
                ", subscriptions=" + subscriptions +
                '}';
    }
}
