/*
 * Carries thirteen keys beside the inherited ExtendedProperties list. Four are boxed Integers: the
 * type id, two durations and a payment index. The other nine are Strings, covering the ids, the
 * amount and payment values, the payment frequency and the start date. Gson writes each field
 * under its annotated key, so this Integer/String split decides whether a value goes out as a JSON
 * number or quoted. Nothing here checks ranges, formats or how the values relate to one another.
 */
package com.obledor.android.core.model.network.request.loans.loanSimulation;

import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.request.generic.RequestObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestLoanSimulation extends RequestObject implements Serializable {

    private static final long serialVersionUID = 3294168597385396925L;

    @SerializedName("LoanTypeId")
    private Integer loanTypeId;

    /**
     * The key is CurrencyId, unlike the Currency key of RequestLoanProducts; keep each annotation
     * as is when copying values between the two.
     */
    @SerializedName("CurrencyId")
    private String currencyId;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("AccountNumber")
    private String accountNumber;

    /**
     * Amounts are strings, so their decimal separator and precision are whatever the caller
     * formats; e.g. "1500.50" is sent as "LoanAmount":"1500.50", with no rounding here.
     */
    @SerializedName("LoanAmount")
    private String loanAmount;

    /**
     * Integer durations go out unquoted, e.g. 24 becomes "LoanDuration":24; null is allowed
     * because the type is boxed.
     */
    @SerializedName("LoanDuration")
    private Integer loanDuration;

    @SerializedName("PaymentFrequency")
    private String paymentFrequency;

    /**
     * Another boxed Integer. Nothing here compares it with loanDuration, so a value larger than
     * the loan duration passes through unchanged.
     */
    @SerializedName("InterestOnlyPeriodDuration")
    private Integer interestOnlyPeriodDuration;

    @SerializedName("CollateralValue")
    private String collateralValue;

    @SerializedName("InitialPayment")
    private String initialPayment;

    @SerializedName("BalloonPayment")
    private String balloonPayment;

    /**
     * The start date is a plain string in whatever format the caller builds; it is not parsed
     * here.
     */
    @SerializedName("StartDate")
    private String startDate;

    /**
     * Boxed Integer sent as a JSON number; its range is not checked here.
     */
    @SerializedName("CurrentPaymentIndex")
    private Integer currentPaymentIndex;

    /**
     * Takes fourteen positional parameters: the extended properties, then the thirteen fields in
     * declaration order. Several String arguments sit side by side, such as collateralValue,
     * initialPayment and balloonPayment, so swapping them still compiles and sends each value
     * under the wrong key.
     */
    public RequestLoanSimulation(List<ExtendedPropertie> extendedProperties, Integer loanTypeId, String currencyId, String productId, String accountNumber, String loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, String collateralValue, String initialPayment, String balloonPayment, String startDate, Integer currentPaymentIndex) {
        super(extendedProperties);
        this.loanTypeId = loanTypeId;
        this.currencyId = currencyId;
        this.productId = productId;
        this.accountNumber = accountNumber;
        this.loanAmount = loanAmount;
        this.loanDuration = loanDuration;
        this.paymentFrequency = paymentFrequency;
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
        this.collateralValue = collateralValue;
        this.initialPayment = initialPayment;
        this.balloonPayment = balloonPayment;
        this.startDate = startDate;
        this.currentPaymentIndex = currentPaymentIndex;
    }

    public Integer getLoanTypeId() {
        return loanTypeId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public String getProductId() {
        return productId;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public String getPaymentFrequency() {
        return paymentFrequency;
    }

    public Integer getInterestOnlyPeriodDuration() {
        return interestOnlyPeriodDuration;
    }

    public String getCollateralValue() {
        return collateralValue;
    }

    public String getInitialPayment() {
        return initialPayment;
    }

    public String getBalloonPayment() {
        return balloonPayment;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getCurrentPaymentIndex() {
        return currentPaymentIndex;
    }

    public void setLoanTypeId(Integer loanTypeId) {
        this.loanTypeId = loanTypeId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    public void setPaymentFrequency(String paymentFrequency) {
        this.paymentFrequency = paymentFrequency;
    }

    public void setInterestOnlyPeriodDuration(Integer interestOnlyPeriodDuration) {
        this.interestOnlyPeriodDuration = interestOnlyPeriodDuration;
    }

    public void setCollateralValue(String collateralValue) {
        this.collateralValue = collateralValue;
    }

    public void setInitialPayment(String initialPayment) {
        this.initialPayment = initialPayment;
    }

    public void setBalloonPayment(String balloonPayment) {
        this.balloonPayment = balloonPayment;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setCurrentPaymentIndex(Integer currentPaymentIndex) {
        this.currentPaymentIndex = currentPaymentIndex;
    }

    /**
     * Prints Integers unquoted and strings quoted, e.g. loanDuration=24, loanAmount='1500.50'; the
     * inherited extended properties are left out.
     */
    @Override
    public String toString() {
        return "RequestLoanSimulation{" +
                "loanTypeId=" + loanTypeId +
                ", currencyId='" + currencyId + '\'' +
                ", productId='" + productId + '\'' +
                ", accountNumber='" + accountNumber + '\'' +
                ", loanAmount='" + loanAmount + '\'' +
                ", loanDuration=" + loanDuration +
                ", paymentFrequency='" + paymentFrequency + '\'' +
                ", interestOnlyPeriodDuration=" + interestOnlyPeriodDuration +
                ", collateralValue='" + collateralValue + '\'' +
                ", initialPayment='" + initialPayment + '\'' +
                ", balloonPayment='" + balloonPayment + '\'' +
                ", startDate='" + startDate + '\'' +
                ", currentPaymentIndex=" + currentPaymentIndex +
                '}';
    }
}
