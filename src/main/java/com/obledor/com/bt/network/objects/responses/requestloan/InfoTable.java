/*
 * Holds one row of figures read from a JSON array. Amount and period are integers; monthly
 * payment, total payment, interest, analysis commission, DAE, RateRNPM and the insurance premium
 * and its rate are doubles. The row also has two Boolean flags and a pop-up text string. Gson maps
 * each key to its field and leaves absent ones null, and Configuration keeps a list of these rows.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoTable implements Serializable {

    /**
     * Amount and period are Integers, so Gson throws a JsonSyntaxException when the JSON gives a
     * fractional value such as 12.5. The Double fields below accept both 12 and 12.5.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("Period")
    @Expose
    private Integer period;
    /**
     * Money and rate values are Doubles, so arithmetic such as 0.1 + 0.2 gives 0.30000000000000004
     * rather than 0.3. Round or format these values for display, and avoid comparing them with ==.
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

    /**
     * Insurance and SalaryBT are Boolean wrappers with three states: true, false, or null when the
     * key is absent.
     */
    @SerializedName("Insurance")
    @Expose
    private Boolean insurance;

    @SerializedName("InsurancePremium")
    @Expose
    private Double insurancePremium;

    @SerializedName("InsurancePremiumRate")
    @Expose
    private Double insurancePremiumRate;

    @SerializedName("SalaryBT")
    @Expose
    private Boolean salaryBT;

    @SerializedName("PopUpInterestRateInfo")
    @Expose
    private String popUpInterestRateInfo;

	@SerializedName("TotalPayment")
	@Expose
	private Double totalPayment;

    public Boolean getSalaryBT() {
        return salaryBT;
    }

    public void setSalaryBT(Boolean salaryBT) {
        this.salaryBT = salaryBT;
    }

    public Boolean getInsurance() {
        return insurance;
    }

    public void setInsurance(Boolean insurance) {
        this.insurance = insurance;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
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

    public Double getInterest() {
        return interest;
    }

    public void setInterest(Double interest) {
        this.interest = interest;
    }

    public Double getAnalysisCommission() {
        return analysisCommission;
    }

    public void setAnalysisCommission(Double analysisCommission) {
        this.analysisCommission = analysisCommission;
    }

    public Double getRateRNPM() {
        return rateRNPM;
    }

    public void setRateRNPM(Double rateRNPM) {
        this.rateRNPM = rateRNPM;
    }

    public Double getInsurancePremium() {
        return insurancePremium;
    }

    public void setInsurancePremium(Double insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    public Double getInsurancePremiumRate() {
        return insurancePremiumRate;
    }

    public void setInsurancePremiumRate(Double insurancePremiumRate) {
        this.insurancePremiumRate = insurancePremiumRate;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(Double totalPayment) {
        this.totalPayment = totalPayment;
    }

    /**
     * The pop-up text is the only field in this class with a getter but no setter. Every other
     * field has both.
     */
    public String getPopUpInterestRateInfo() {
        return popUpInterestRateInfo;
    }
}
