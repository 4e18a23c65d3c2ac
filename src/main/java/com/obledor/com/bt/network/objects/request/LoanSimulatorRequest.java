/*
 * Collects the inputs of a loan simulation as Gson-mapped fields: amount and advance as
 * BigDecimal, currency and interest rate as strings, and the rest as boxed Integers. Unlike most
 * request classes here, the constructor takes no extended-properties list. Only what
 * RequestObject's no-argument constructor sets up comes with it. The setters let single inputs be
 * changed after construction.
 */
package com.obledor.com.bt.network.objects.request;

import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class LoanSimulatorRequest extends RequestObject {

    /**
     * Boxed Integer fields may be null, and Gson with default settings omits a null field instead
     * of writing 0. For example, a null salary simply does not appear in the JSON.
     */
    @SerializedName("CreditId")
    @Expose
    private Integer creditId;
    @SerializedName("Amount")
    @Expose
    private BigDecimal amount;
    @SerializedName("Avans")
    @Expose
    private BigDecimal avans;
    @SerializedName("Period")
    @Expose
    private Integer period;
    @SerializedName("Currency")
    @Expose
    private String currency;
    /**
     * The interest rate is a string, so its formatting, such as the decimal separator, is sent
     * exactly as the caller built it.
     */
    @SerializedName("InterestRate")
    @Expose
    private String interestRate;
    @SerializedName("Salary")
    @Expose
    private Integer salary;
    @SerializedName("Insurance")
    @Expose
    private Integer insurance;
    @SerializedName("RateType")
    @Expose
    private Integer rateType;

    @SerializedName("FixedPeriod")
    @Expose
    private Integer fixedPeriod;

    /**
     * The constructor implicitly calls RequestObject's no-argument constructor and copies all ten
     * values in order. The six Integer parameters can be swapped without a compile error, so their
     * order must match the declaration.
     */
    public LoanSimulatorRequest(Integer creditId, BigDecimal amount, BigDecimal avans, Integer period, String currency, String interestRate, Integer salary, Integer insurance, Integer rateType, Integer fixedPeriod) {
        this.creditId = creditId;
        this.amount = amount;
        this.avans = avans;
        this.period = period;
        this.currency = currency;
        this.interestRate = interestRate;
        this.salary = salary;
        this.insurance = insurance;
        this.rateType = rateType;
        this.fixedPeriod = fixedPeriod;
    }

    public Integer getFixedPeriod() {
        return fixedPeriod;
    }

    public void setFixedPeriod(Integer fixedPeriod) {
        this.fixedPeriod = fixedPeriod;
    }

    public Integer getCreditId() {
        return creditId;
    }

    public void setCreditId(Integer creditId) {
        this.creditId = creditId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAvans() {
        return avans;
    }

    public void setAvans(BigDecimal avans) {
        this.avans = avans;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public Integer getSalary() {
        return salary;
    }

    public void setSalary(Integer salary) {
        this.salary = salary;
    }

    public Integer getInsurance() {
        return insurance;
    }

    public void setInsurance(Integer insurance) {
        this.insurance = insurance;
    }

    public Integer getRateType() {
        return rateType;
    }

    public void setRateType(Integer rateType) {
        this.rateType = rateType;
    }
}
