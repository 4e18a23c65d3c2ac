/*
 * Carries the loan configuration choices (insurance wish, salary flag, period, currency, amount
 * and rate text), and Gson writes each field under the JSON key given by its @SerializedName. The
 * constructor fills every field at once. The setters let a caller change single values afterwards.
 */
package com.obledor.com.bt.network.objects.request.loans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class RequestLoanOnlineCreditConfigureRequest implements Serializable {

    /**
     * The two booleans and the int period are primitives, so Gson always writes them, as false or
     * 0 when never set. Null String or BigDecimal fields are left out, since Gson skips nulls by
     * default.
     */
    @Expose
    @SerializedName("WantLiveUnemploymentInsurance")
    private boolean wantLiveUnemploymentInsurance;
    @Expose
    @SerializedName("SalaryReceivedByBT")
    private boolean salaryReceivedByBt;
    @Expose
    @SerializedName("Period")
    private int period;
    @Expose
    @SerializedName("Currency")
    private String currency;
    /**
     * BigDecimal keeps the amount's exact decimal digits, so 1500.50 goes out as the JSON number
     * 1500.50 with no binary rounding.
     */
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    /**
     * The rate is held as text, not as a number, and is sent exactly as given.
     */
    @Expose
    @SerializedName("InterestRateTaxe")
    private String interestRateTaxe;


    /**
     * Arguments map to fields in declaration order; the two leading booleans sit side by side, so
     * swapping them still compiles.
     */
    public RequestLoanOnlineCreditConfigureRequest(boolean wantLiveUnemploymentInsurance, boolean salaryReceivedByBt, int period, String currency, BigDecimal amount, String interestRateTaxe) {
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

    public String getInterestRateTaxe() {
        return interestRateTaxe;
    }

    public void setInterestRateTaxe(String interestRateTaxe) {
        this.interestRateTaxe = interestRateTaxe;
    }
}
