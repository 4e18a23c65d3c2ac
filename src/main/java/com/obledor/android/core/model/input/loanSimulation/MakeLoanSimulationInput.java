/*
 * Gathers thirteen simulation values beside the BaseInput tag and extended properties, all passed
 * in one constructor call and afterwards only read through one getter each. No value is checked,
 * parsed or defaulted here: amounts and the start date stay as the Strings given, and any Integer
 * may be null. Since there are no setters, changing one value means building a new object.
 */
package com.obledor.android.core.model.input.loanSimulation;

import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import java.util.List;

/**
 * Loan simulation as entered on screen: loan type, currency and product, the account, the amount
 * and duration, the payment frequency, the interest-only period, the collateral value, the initial
 * and balloon payments, the start date and the index of the current payment.
 */
public class MakeLoanSimulationInput extends BaseInput {

    private Integer loanTypeId;
    private String currencyId;
    private String productId;
    private String accountNumber;
    /**
     * The money values (loanAmount, collateralValue, initialPayment, balloonPayment) are Strings,
     * so their number format is whatever the caller wrote; nothing here converts or compares them.
     */
    private String loanAmount;
    /**
     * Durations are boxed Integers, so a missing value is null rather than 0; this class fixes no
     * unit for them.
     */
    private Integer loanDuration;
    private String paymentFrequency;
    private Integer interestOnlyPeriodDuration;
    private String collateralValue;
    private String initialPayment;
    private String balloonPayment;
    private String startDate;
    /**
     * Kept as given; this class does not check it against loanDuration or any range.
     */
    private Integer currentPaymentIndex;

    /**
     * Arguments come in the same order as the fields are declared; because many neighbours share a
     * type, such as the four money Strings, swapping two of them still compiles and goes unnoticed
     * here.
     */
    public MakeLoanSimulationInput(Integer componentTag, List<ExtendedPropertie> extendedProperties, Integer loanTypeId, String currencyId, String productId, String accountNumber, String loanAmount, Integer loanDuration, String paymentFrequency, Integer interestOnlyPeriodDuration, String collateralValue, String initialPayment, String balloonPayment, String startDate, Integer currentPaymentIndex) {
        super(componentTag, extendedProperties);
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

    /**
     * Each getter returns the stored value unchanged, so a null passed to the constructor comes
     * back as null.
     */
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

    /**
     * Lists all thirteen own fields in declaration order, quoting the String ones and leaving out
     * the BaseInput fields; a null String prints as 'null' and a null Integer as null.
     */
    @Override
    public String toString() {
        return "MakeLoanSimulationInput{" +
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
