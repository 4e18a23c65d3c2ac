/*
 * Holds an IBAN and a source account number for one request. The class is final and has no
 * setters, so both values are fixed at construction. The constructor's implicit super call runs
 * RequestObject's no-arg constructor.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ShortAccountNumberFromIbanRequest extends RequestObject {

    @SerializedName("Iban")
    @Expose
    private String iban;

    @SerializedName("SourceAccountNumber")
    @Expose
    private String sourceAccountNumber;

    public ShortAccountNumberFromIbanRequest(String iban, String sourceAccountNumber) {
        this.iban = iban;
        this.sourceAccountNumber = sourceAccountNumber;
    }

    public String getIban() {
        return iban;
    }

    public String getSourceAccountNumber() {
        return sourceAccountNumber;
    }
}
