/*
 * Carries one AccountNumber string beside the inherited ExtendedProperties. Its JSON keys match
 * RequestWithAccountNumber and RequestLoansPaymentsPlan; only the Java type differs.
 */
package com.obledor.android.core.model.network.request.loans;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestLoansAccountDetails extends RequestObject implements Serializable {

    private static final long serialVersionUID = 2284756278397225072L;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Stores the account number as given, with no checks, after handing the extended properties to
     * the base class.
     */
    public RequestLoansAccountDetails(List<ExtendedPropertie> extendedProperties, String accountNumber) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Omits the inherited properties, so two requests with the same account but different extended
     * properties print alike.
     */
    @Override
    public String toString() {
        return "RequestLoansAccountDetails{" +
                "accountNumber='" + accountNumber + '\'' +
                '}';
    }
}
