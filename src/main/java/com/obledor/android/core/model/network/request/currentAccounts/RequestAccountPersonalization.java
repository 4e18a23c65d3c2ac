/*
 * Carries a customer's display settings for one account: whether the account is shown, whether it
 * is the default, and a custom name. Gson maps the fields to JSON through their annotated keys, so
 * the getVisible and getDefault accessor names have no effect on the wire format.
 */
package com.obledor.android.core.model.network.request.currentAccounts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestAccountPersonalization extends RequestObject implements Serializable {

    private static final long serialVersionUID = -7137763803830531127L;

    @SerializedName("CustomerId")
    private String customerId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Both flags are Boolean, so null is a third state distinct from false; unboxing a null
     * getVisible() or getDefault() into boolean throws NullPointerException.
     */
    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("IsDefault")
    private Boolean isDefault;

    @SerializedName("AccountName")
    private String accountName;

    /**
     * Extended properties come last in this constructor, and the two Boolean arguments sit side by
     * side, so swapping visibility and default compiles unnoticed.
     */
    public RequestAccountPersonalization(String customerId, String accountNumber, Boolean isVisible, Boolean isDefault, String accountName, List<ExtendedPropertie> extendedProperties) {
        super(extendedProperties);
        this.customerId = customerId;
        this.accountNumber = accountNumber;
        this.isVisible = isVisible;
        this.isDefault = isDefault;
        this.accountName = accountName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getVisible() {
        return isVisible;
    }

    public Boolean getDefault() {
        return isDefault;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * setVisible and setDefault write the is-prefixed fields even though the setter names drop the
     * prefix.
     */
    public void setVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public String toString() {
        return "RequestAccountPersonalization{" +
                "customerId='" + customerId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", isVisible=" + isVisible +
                ", isDefault=" + isDefault +
                ", accountName='" + accountName + '\'' +
                '}';
    }
}
