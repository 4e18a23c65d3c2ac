/*
 * Describes an alert subscription request: an account number, a contract id, an active flag and a
 * source id, each under a capitalised JSON key. The extended properties are passed to
 * RequestObject. Unlike the account-opening requests, this class does not declare Serializable
 * itself, so it takes part in Java serialization only if RequestObject does.
 */
package com.obledor.android.core.model.network.request.alerts;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestAlertSubscriptions extends RequestObject {
    @SerializedName("AccountNumber")
    private String accountNumber;
    @SerializedName("ContractId")
    private String contractId;
    /**
     * Boolean rather than boolean, so the flag can be null as well as true or false. Gson reads
     * the field directly, so the key stays IsActive even though the accessors are named getActive
     * and setActive.
     */
    @SerializedName("IsActive")
    private Boolean isActive;
    @SerializedName("SourceId")
    private Integer sourceId;


    public RequestAlertSubscriptions(List<ExtendedPropertie> extendedProperties, String accountNumber, String contractId, Boolean isActive, Integer sourceId) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.contractId = contractId;
        this.isActive = isActive;
        this.sourceId = sourceId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public Boolean getActive() {
        return isActive;
    }

    public String getContractId() {
        return contractId;
    }

    public Integer getSourceId() {
        return sourceId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setActive(Boolean active) {
        // The parameter is named active, so the field needs no this prefix here.
        isActive = active;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setSourceId(Integer sourceId) {
        this.sourceId = sourceId;
    }

    @Override
    public String toString() {
        return "RequestAlertSubscriptions{" +
                "accountNumber='" + accountNumber + '\'' +
                ", contractId='" + contractId + '\'' +
                ", isActive=" + isActive +
                ", sourceId=" + sourceId +
                '}';
    }
}
