/*
 * Carries the same six loan parameters as the configure request, under identical JSON keys, here
 * for a loan simulation: insurance wish, salary flag, period, currency, amount and rate text. Gson
 * builds the JSON body from the @SerializedName keys. The constructor sets all six values, and the
 * setters change them one at a time.
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class RequestLoanOnlineCreditSimulateRequest implements Serializable {

    /**
     * The primitive flags and period always appear in the JSON, as false or 0 if not set.
     * Currency, amount and rate are omitted when null under Gson's default.
     */
    @Expose
    @SerializedName("WantLiveUnemploymentInsurance")
    private boolean wantLiveUnemploymentInsurance;
    @Expose
    @SerializedName("SalaryReceivedByBT")
    private boolean salaryReceivedByBt;
    /**
     * A whole number with no unit or range enforced here; zero or negative values are passed
     * through unchanged.
     */
    @Expose
    @SerializedName("Period")
    private int period;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * BigDecimal keeps the amount's exact digits in the written JSON number.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("InterestRateTaxe")
    private String interestRateTaxe;


    /**
     * Keep the argument order, since the two leading booleans can be swapped without a compile
     * error.
     */
    public RequestLoanOnlineCreditSimulateRequest(boolean wantLiveUnemploymentInsurance, boolean salaryReceivedByBt, int period, String currency, BigDecimal amount, String interestRateTaxe) {
        this.wantLiveUnemploymentInsurance = wantLiveUnemploymentInsurance;
        this.salaryReceivedByBt = salaryReceivedByBt;
        this.period = period;
        this.currency = currency;
        this.amount = amount;
        this.interestRateTaxe = interestRateTaxe;
    }

    public boolean getWantLiveUnemploymentInsurance() {
        return wantLiveUnemploymentInsurance;
    }

    public void setWantLiveUnemploymentInsurance(boolean wantLiveUnemploymentInsurance) {
        this.wantLiveUnemploymentInsurance = wantLiveUnemploymentInsurance;
    }

    public boolean getSalaryReceivedByBt() {
        return salaryReceivedByBt;
    }

    public void setSalaryReceivedByBt(boolean salaryReceivedByBt) {
        this.salaryReceivedByBt = salaryReceivedByBt;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public void setInterestRateTaxe(String interestRateTaxe) {
        this.interestRateTaxe = interestRateTaxe;
    }
}
