/*
 * Describes a new kid deposit account to be created: amount, currency, account number, IBAN,
 * account name, interest rate and creation date. Only the amount is a BigDecimal, so Gson writes
 * it as a JSON number. The rate and the date stay strings and go out exactly as the caller
 * formatted them.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class CreateKidDepositAccountRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("InterestRate")
    private String interestRate;
    @Expose
    @SerializedName("IbanAccountNumber")
    private String ibanAccountNumber;
    @Expose
    @SerializedName("AccountName")
    private String accountName;
    @Expose
    @SerializedName("CreationDate")
    private String creationDate;

    /**
     * Seven positional arguments, five of them strings, are stored unchecked, so swapping two
     * strings, for example ibanAccountNumber and accountName, still compiles and sends wrong data.
     */
    public CreateKidDepositAccountRequest(BigDecimal amount, String currency, String accountNumber, String interestRate, String ibanAccountNumber, String accountName, String creationDate) {
        this.amount = amount;
        this.currency = currency;
        this.accountNumber = accountNumber;
        this.interestRate = interestRate;
        this.ibanAccountNumber = ibanAccountNumber;
        this.accountName = accountName;
        this.creationDate = creationDate;
    }
}
