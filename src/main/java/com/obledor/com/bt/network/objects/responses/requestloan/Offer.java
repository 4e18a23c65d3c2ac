/*
 * Describes one loan offer from the server: type, amount, currency, period, monthly payment,
 * rates, commission, insurance premium, total payment and first pay day. Money and rates are
 * BigDecimal for exact decimals, the period is an Integer, and every field is null when its key is
 * absent.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The loan offer: its amounts, rates and schedule.
 */
public class Offer implements Serializable {

    @Expose
    @SerializedName("LoanType")
    private String loanType;
    @Expose
    @SerializedName("Amount")
    private BigDecimal amount;
    @Expose
    @SerializedName("Currency")
    private String currency;
    @Expose
    @SerializedName("Period")
    private Integer period;
    @Expose
    @SerializedName("MonthlyPayment")
    private BigDecimal monthlyPayment;
    /**
     * The key is "DAE" in capitals, while the field and getter use dae; only the annotation ties
     * them together.
     */
    @Expose
    @SerializedName("DAE")
    private BigDecimal dae;
    @Expose
    @SerializedName("InterestRate")
    private BigDecimal interestRate;
    @Expose
    @SerializedName("AnalysisCommission")
    private BigDecimal analysisCommission;
    /**
     * The key "RateRNPM" keeps its exact casing here, in the field name and in the getter.
     */
    @Expose
    @SerializedName("RateRNPM")
    private BigDecimal rateRNPM;
    @Expose
    @SerializedName("InsurancePremium")
    private BigDecimal insurancePremium;
    @Expose
    @SerializedName("TotalPayment")
    private BigDecimal totalPayment;
    /**
     * Kept as the server's string. No date parsing happens here, so the format is whatever
     * arrives.
     */
    @Expose
    @SerializedName("FirstPayDay")
    private String firstPayDay;

    public String getLoanType() {
        return loanType;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public Integer getPeriod() {
        return period;
    }

    public BigDecimal getMonthlyPayment() {
        return monthlyPayment;
    }

    public BigDecimal getDae() {
        return dae;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public BigDecimal getAnalysisCommission() {
        return analysisCommission;
    }

    public BigDecimal getRateRNPM() {
        return rateRNPM;
    }

    public BigDecimal getInsurancePremium() {
        return insurancePremium;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public String getFirstPayDay() {
        return firstPayDay;
    }
}
