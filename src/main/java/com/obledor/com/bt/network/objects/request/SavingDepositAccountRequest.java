/*
 * Holds a saving deposit request body: source account, currency, amount and interest rate, with
 * the extended-property list passed to RequestObject. Amount and rate are BigDecimal, so decimals
 * such as 1000.50 or 2.75 reach Gson without binary rounding.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class SavingDepositAccountRequest extends RequestObject {

    @Expose
    @SerializedName("AccountNumber")
    private String AccountNumber;
    @Expose
    @SerializedName("Currency")
    private String Currency;
    @Expose
    @SerializedName("Amount")
    private BigDecimal Amount;
    @Expose
    @SerializedName("InterestRate")
    private BigDecimal interestRate;

    public SavingDepositAccountRequest(List<ExtendedPropertie> extendedPropertie, String AccountNumber, String Currency, BigDecimal Amount, BigDecimal interestRate) {
        super(extendedPropertie);
        this.AccountNumber = AccountNumber;
        this.Currency = Currency;
        this.Amount = Amount;
        this.interestRate = interestRate;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    /**
     * The parameter name differs from the field only in case, which is why the assignment needs no
     * this.
     */
    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String currency) {
        Currency = currency;
    }

    public BigDecimal getAmount() {
        return Amount;
    }

    public void setAmount(BigDecimal amount) {
        Amount = amount;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }
}
