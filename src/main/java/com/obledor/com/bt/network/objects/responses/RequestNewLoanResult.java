/*
 * Holds the terms of a loan request as read from a JSON payload by Gson: @SerializedName binds
 * each field to a capitalised key, and plain getters and setters expose it with no logic between
 * them. Every numeric field is boxed, so a key absent from the payload leaves the field null
 * rather than zero. Implements Serializable so an instance can be written out whole by Java
 * serialization.
 */
package com.obledor.com.bt.network.objects.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestNewLoanResult implements Serializable {

    @SerializedName("LoanType")
    @Expose
    private String loanType;
    /**
     * Integer rather than int, so a missing RequestedOffer stays null; unboxing it into an int
     * then throws NullPointerException.
     */
    @SerializedName("RequestedOffer")
    @Expose
    private Integer requestedOffer;
    /**
     * This and the money and rate fields below are Double, so values carry binary floating-point
     * rounding rather than exact decimals.
     */
    @SerializedName("AmountRequested")
    @Expose
    private Double amountRequested;
    /**
     * Kept as raw text; nothing here parses or checks the period.
     */
    @SerializedName("Period")
    @Expose
    private String period;
    @SerializedName("MonthlyPayment")
    @Expose
    private Double monthlyPayment;
    @SerializedName("DAE")
    @Expose
    private Double dae;
    @SerializedName("FixedInterest")
    @Expose
    private Double fixedInterest;
    @SerializedName("AnalysisCommission")
    @Expose
    private Double analysisCommission;
    /**
     * The RNPMRate key maps to a field starting with a lower-case r, while its accessors keep the
     * key's casing as getRNPMRate and setRNPMRate.
     */
    @SerializedName("RNPMRate")
    @Expose
    private Double rNPMRate;
    @SerializedName("InsurancePremium")
    @Expose
    private Double insurancePremium;
    @SerializedName("TotalPayment")
    @Expose
    private Double totalPayment;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * Stored as the server's string; no date parsing happens here, so its format is whatever the
     * payload holds.
     */
    @SerializedName("FirstPayDay")
    @Expose
    private String firstPayDay;

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public Integer getRequestedOffer() {
        return requestedOffer;
    }

    public void setRequestedOffer(Integer requestedOffer) {
        this.requestedOffer = requestedOffer;
    }

    public Double getAmountRequested() {
        return amountRequested;
    }

    public void setAmountRequested(Double amountRequested) {
        this.amountRequested = amountRequested;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public Double getDae() {
        return dae;
    }

    public void setDae(Double dae) {
        this.dae = dae;
    }

    public Double getFixedInterest() {
        return fixedInterest;
    }

    public void setFixedInterest(Double fixedInterest) {
        this.fixedInterest = fixedInterest;
    }

    public Double getAnalysisCommission() {
        return analysisCommission;
    }

    public void setAnalysisCommission(Double analysisCommission) {
        this.analysisCommission = analysisCommission;
    }

    public Double getRNPMRate() {
        return rNPMRate;
    }

    public void setRNPMRate(Double rNPMRate) {
        this.rNPMRate = rNPMRate;
    }

    public Double getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(Double insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(Double totalPayment) {
        this.totalPayment = totalPayment;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFirstPayDay() {
        return firstPayDay;
    }

    public void setFirstPayDay(String firstPayDay) {
        this.firstPayDay = firstPayDay;
    }
}
