/*
 * Carries one AccountNumber string under that key beside the inherited ExtendedProperties list.
 */
package com.obledor.android.core.model.network.request.loans;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestLoansPaymentsPlan extends RequestObject implements Serializable {

    /**
     * Fixes the serialization version; changing it stops instances written earlier from being read
     * back.
     */
    private static final long serialVersionUID = 6028486972262674022L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * The account number is kept as a String, so a value like "0012" keeps its leading zeros in
     * the JSON.
     */
    public RequestLoansPaymentsPlan(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    @Override
    public String toString() {
        return "RequestLoansPaymentsPlan{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
