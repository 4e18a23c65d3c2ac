/*
 * Asks for the commission of a bill payment from an account to a beneficiary IBAN, for a given
 * currency and amount. The constructor stores all four values unchecked.
 */
package com.obledor.com.bt.network.objects.request.smartbill;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class SmartBillGetCommissionRequest extends RequestObject {

    @Expose
    @SerializedName("BeneficiaryIban")
    private String beneficiaryIban;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * BigDecimal keeps the exact digits of the amount in the JSON, for example 100.05 rather than
     * a rounded double.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Account")
    private String account;

    public SmartBillGetCommissionRequest(String beneficiaryIban, String currency, BigDecimal amount, String account) {
        this.beneficiaryIban = beneficiaryIban;
        this.currency = currency;
        this.amount = amount;
        this.account = account;
    }
}
