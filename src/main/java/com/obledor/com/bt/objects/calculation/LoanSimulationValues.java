/*
 * Holds the inputs of a loan simulation: loan amount, collateral value, duration, and initial,
 * grace and ballonPayment amounts. Every value is boxed, so any of them can be null, and unboxing
 * a null one throws NullPointerException. The class checks nothing and calculates nothing. It
 * keeps whatever the constructor or setters receive and prints it all in toString.
 */
package com.obledor.com.bt.objects.calculation;

import java.io.Serializable;

public class LoanSimulationValues implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -6766769909791002712L;

    /**
     * A float stores whole numbers exactly only up to 16,777,216, so an amount of 16,777,217 is
     * stored as 16,777,216.
     */
    private Float loanAmount;
    private Float collateralValue;
    private Integer loanDuration;
    private Float initialPayment;
    private Float gracePayment;
    private Float ballonPayment;

    /**
     * Arguments are taken in field order, and loanDuration is the only Integer among them.
     */
    public LoanSimulationValues(Float loanAmount, Float collateralValue, Integer loanDuration, Float initialPayment, Float gracePayment, Float ballonPayment) {
        this.loanAmount = loanAmount;
        this.collateralValue = collateralValue;
        this.loanDuration = loanDuration;
        this.initialPayment = initialPayment;
        this.gracePayment = gracePayment;
        this.ballonPayment = ballonPayment;
    }

    public Float getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(Float loanAmount) {
        this.loanAmount = loanAmount;
    }

    public Float getCollateralValue() {
        return collateralValue;
    }

    public void setCollateralValue(Float collateralValue) {
        this.collateralValue = collateralValue;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    public Float getInitialPayment() {
        return initialPayment;
    }

    public void setInitialPayment(Float initialPayment) {
        this.initialPayment = initialPayment;
    }

    public Float getGracePayment() {
        return gracePayment;
    }

    public void setGracePayment(Float gracePayment) {
        this.gracePayment = gracePayment;
    }

    public Float getBallonPayment() {
        return ballonPayment;
    }

    public void setBallonPayment(Float ballonPayment) {
        this.ballonPayment = ballonPayment;
    }

    @Override
    public String toString() {
        return "LoanSimulationValues{" +
                "loanAmount=" + loanAmount +
                ", collateralValue=" + collateralValue +
                ", loanDuration=" + loanDuration +
                ", initialPayment=" + initialPayment +
                ", gracePayment=" + gracePayment +
                ", ballonPayment=" + ballonPayment +
                '}';
    }
}
