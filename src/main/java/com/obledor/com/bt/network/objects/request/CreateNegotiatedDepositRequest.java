/*
 * Carries the terms of a negotiated deposit to be created: the source account by number, name and
 * IBAN, the deposit type, amount and currency, the agreed rate, the maturity date, the dealer's
 * name and the creation date. Extended properties pass through to RequestObject, and the other
 * values are written under their PascalCase keys. Only the amount is numeric. The rate and both
 * dates are strings that the class neither parses nor formats.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class CreateNegotiatedDepositRequest extends RequestObject implements Serializable {

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;
    @Expose
    @SerializedName("AccountName")
    private String accountName;
    @Expose
    @SerializedName("IbanAccountNumber")
    private String ibanAccountNumber;
    @Expose
    @SerializedName("DepositType")
    private String depositType;
    /**
     * BigDecimal keeps the amount exact, for example 1000.50 stays 1000.50, and Gson writes it as
     * a number, not a string.
     */
    @Expose
    @SerializedName("DepositAmount")
    private BigDecimal depositAmount;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("InterestRate")
    private String interestRate;
    @Expose
    @SerializedName("MaturityDate")
    private String maturityDate;
    @Expose
    @SerializedName("DealerName")
    private String dealerName;
    @Expose
    @SerializedName("CreationDate")
    private String creationDate;

    /**
     * Eleven positional parameters, nine of them strings, so the argument order must match
     * exactly; nothing here checks for nulls or for a maturity date later than the creation date.
     */
    public CreateNegotiatedDepositRequest(List<ExtendedPropertie> extendedProperties, String accountNumber, String accountName, String ibanAccountNumber, String depositType, BigDecimal depositAmount, String currency, String interestRate, String maturityDate, String dealerName, String creationDate) {
        super(extendedProperties);
        this.accountNumber = accountNumber;
        this.accountName = accountName;
        this.ibanAccountNumber = ibanAccountNumber;
        this.depositType = depositType;
        this.depositAmount = depositAmount;
        this.currency = currency;
        this.interestRate = interestRate;
        this.maturityDate = maturityDate;
        this.dealerName = dealerName;
        this.creationDate = creationDate;
    }
}
