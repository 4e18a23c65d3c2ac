/*
 * Holds one set of payment figures read from a server reply: an amount and a period as whole
 * numbers, and seven decimal values, each bound by Gson from the JSON key in its @SerializedName.
 * No field is derived from another here, so the values are kept exactly as sent.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a boxed number, so an instance can go through Java serialization without
 * requirements on any nested type.
 */
public class Simulation implements Serializable{
    /**
     * Integer, not Double: Gson parses this as an integer, so a JSON value such as 1000.5 makes
     * parsing fail with a JsonSyntaxException, while 1000 or 1000.0 are accepted.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("Period")
    @Expose
    private Integer period;
    /**
     * All decimal figures are boxed Doubles, so an absent key gives null and values are held in
     * binary floating point; for example, a sent 0.1 is stored as the nearest double, which
     * matters if the figures are summed or compared for equality.
     */
    @SerializedName("MonthlyPayment")
    @Expose
    private Double monthlyPayment;
    @SerializedName("DAE")
    @Expose
    private Double dae;
    @SerializedName("Interest")
    @Expose
    private Double interest;
    @SerializedName("AnalysisCommission")
    @Expose
    private Double analysisCommission;
    @SerializedName("RateRNPM")
    @Expose
    private Double rateRNPM;
    @SerializedName("InsurancePremium")
    @Expose
    private Double insurancePremium;
    @SerializedName("TotalPayment")
    @Expose
    private Double totalPayment;

    /**
     * Gson can use this no-argument constructor; every field stays null until it is filled from
     * JSON or through the setters.
     */
    public Simulation() {
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Integer getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The Amount
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The period
     */
    public Integer getPeriod() {
        return period;
    }

    /**
     * 
     * @param period
     *     The Period
     */
    public void setPeriod(Integer period) {
        this.period = period;
    }

    /**
     * 
     * @return
     *     The monthlyPayment
     */
    public Double getMonthlyPayment() {
        return monthlyPayment;
    }

    /**
     * 
     * @param monthlyPayment
     *     The MonthlyPayment
     */
    public void setMonthlyPayment(Double monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    /**
     * 
     * @return
     *     The dae
     */
    public Double getDae() {
        return dae;
    }

    /**
     * 
     * @param dae
     *     The Dae
     */
    public void setDae(Double dae) {
        this.dae = dae;
    }

    /**
     * 
     * @return
     *     The interest
     */
    public Double getInterest() {
        return interest;
    }

    /**
     * 
     * @param interest
     *     The Interest
     */
    public void setInterest(Double interest) {
        this.interest = interest;
    }

    /**
     * 
     * @return
     *     The analysisCommission
     */
    public Double getAnalysisCommission() {
        return analysisCommission;
    }

    /**
     * 
     * @param analysisCommission
     *     The AnalysisCommission
     */
    public void setAnalysisCommission(Double analysisCommission) {
        this.analysisCommission = analysisCommission;
    }

    /**
     * 
     * @return
     *     The rateRNPM
     */
    public Double getRateRNPM() {
        return rateRNPM;
    }

    /**
     * 
     * @param rateRNPM
     *     The RateRNPM
     */
    public void setRateRNPM(Double rateRNPM) {
        this.rateRNPM = rateRNPM;
    }

    /**
     * 
     * @return
     *     The insurancePremium
     */
    public Double getInsurancePremium() {
        return insurancePremium;
    }

    /**
     * 
     * @param insurancePremium
     *     The InsurancePremium
     */
    public void setInsurancePremium(Double insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    /**
     * 
     * @return
     *     The totalPayment
     */
    public Double getTotalPayment() {
        return totalPayment;
    }

    /**
     * 
     * @param totalPayment
     *     The TotalPayment
     */
    public void setTotalPayment(Double totalPayment) {
        this.totalPayment = totalPayment;
    }

}
