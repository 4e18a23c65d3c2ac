/*
 * Maps the loan simulation answer. The outer object passes the envelope fields to ResponseObject
 * and keeps the "Result" member. The nested result adds the simulated payment list, three cost
 * totals and three rates as BigDecimal on top of the inherited extended properties. Gson fills
 * each field from its @SerializedName key, and a key missing from the JSON leaves its field null.
 */
package com.obledor.android.core.model.network.response.loans.loanSimulation;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.loans.loanSimulation.LoanSimulationPayment;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Simulation of a loan.
 */
public class ResponseLoanSimulation extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 8239021902865090488L;

    /**
     * Null when the JSON has no "Result" key; check it before handing the simulation on.
     */
    @SerializedName("Result")
    private ResponseLoanSimulationResult result;

    public ResponseLoanSimulation(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLoanSimulationResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLoanSimulationResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanSimulationResult result) {
        this.result = result;
    }

    /**
     * Shows only the result, not the envelope.
     */
    @Override
    public String toString() {
        return "ResponseLoanSimulation{" +
                "result=" + result +
                '}';
    }

    /**
     * A simulated loan: its payments, costs and rates. The detail screens keep it and pass it in
     * bundles, so it stands on its own (static, Serializable).
     */
    public static class ResponseLoanSimulationResult extends ResponseResultObject implements Serializable {

        /**
         * Changing this number makes a copy serialized with the old number fail to read back with
         * InvalidClassException.
         */
        private static final long serialVersionUID = 7910829963072891768L;

        /**
         * Elements are LoanSimulationPayment, not the LoanPayment type of the payment plan;
         * because this result is serialized whole, that element type must be Serializable too.
         */
        @SerializedName("LoanPayments")
        private List<LoanSimulationPayment> loanPayments;

        /**
         * The three totals come straight from the JSON; nothing here derives them from
         * loanPayments or checks them against it.
         */
        @SerializedName("TotalTaxValue")
        private BigDecimal totalTaxValue;

        @SerializedName("TotalFixedCostValue")
        private BigDecimal totalFixedCostValue;

        @SerializedName("TotalFeeValue")
        private BigDecimal totalFeeValue;

        /**
         * The three rates use BigDecimal, so Gson keeps the exact digits sent; for example 3.25
         * stays 3.25 rather than a nearby double. No percentage scaling is done here.
         */
        @SerializedName("NominalInterestRate")
        private BigDecimal nominalInterestRate;

        @SerializedName("EffectiveAnnualRate")
        private BigDecimal effectiveAnnualRate;

        @SerializedName("GlobalEffectiveAnnualRate")
        private BigDecimal globalEffectiveAnnualRate;

        /**
         * The six BigDecimal parameters sit next to each other in field order, so the compiler
         * cannot catch two of them passed in the wrong order; extended properties go to super
         * first.
         */
        public ResponseLoanSimulationResult(List<ExtendedPropertie> extendedProperties, List<LoanSimulationPayment> loanPayments, BigDecimal totalTaxValue, BigDecimal totalFixedCostValue, BigDecimal totalFeeValue, BigDecimal nominalInterestRate, BigDecimal effectiveAnnualRate, BigDecimal globalEffectiveAnnualRate) {
            super(extendedProperties);
            this.loanPayments = loanPayments;
            this.totalTaxValue = totalTaxValue;
            this.totalFixedCostValue = totalFixedCostValue;
            this.totalFeeValue = totalFeeValue;
            this.nominalInterestRate = nominalInterestRate;
            this.effectiveAnnualRate = effectiveAnnualRate;
            this.globalEffectiveAnnualRate = globalEffectiveAnnualRate;
        }

        /**
         * Returns the stored list itself, so edits by a caller change this result; it is null if
         * the key was missing.
         */
        public List<LoanSimulationPayment> getLoanPayments() {
            return loanPayments;
        }

        /**
         * BigDecimal values are immutable, so returning them directly needs no copy; each may be
         * null.
         */
        public BigDecimal getTotalTaxValue() {
            return totalTaxValue;
        }

        public BigDecimal getTotalFixedCostValue() {
            return totalFixedCostValue;
        }

        public BigDecimal getTotalFeeValue() {
            return totalFeeValue;
        }

        public BigDecimal getNominalInterestRate() {
            return nominalInterestRate;
        }

        public BigDecimal getEffectiveAnnualRate() {
            return effectiveAnnualRate;
        }

        public BigDecimal getGlobalEffectiveAnnualRate() {
            return globalEffectiveAnnualRate;
        }

        /**
         * Setters store the value as given with no checks, nulls included.
         */
        public void setLoanPayments(List<LoanSimulationPayment> loanPayments) {
            this.loanPayments = loanPayments;
        }

        public void setTotalTaxValue(BigDecimal totalTaxValue) {
            this.totalTaxValue = totalTaxValue;
        }

        public void setTotalFixedCostValue(BigDecimal totalFixedCostValue) {
            this.totalFixedCostValue = totalFixedCostValue;
        }

        public void setTotalFeeValue(BigDecimal totalFeeValue) {
            this.totalFeeValue = totalFeeValue;
        }

        public void setNominalInterestRate(BigDecimal nominalInterestRate) {
            this.nominalInterestRate = nominalInterestRate;
        }

        public void setEffectiveAnnualRate(BigDecimal effectiveAnnualRate) {
            this.effectiveAnnualRate = effectiveAnnualRate;
        }

        public void setGlobalEffectiveAnnualRate(BigDecimal globalEffectiveAnnualRate) {
            this.globalEffectiveAnnualRate = globalEffectiveAnnualRate;
        }

        /**
         * Prints all seven fields but not the inherited extended properties.
         */
        @Override
        public String toString() {
            return "ResponseLoanSimulationResult{" +
                    "loanPayments=" + loanPayments +
                    ", totalTaxValue=" + totalTaxValue +
                    ", totalFixedCostValue=" + totalFixedCostValue +
                    ", totalFeeValue=" + totalFeeValue +
                    ", nominalInterestRate=" + nominalInterestRate +
                    ", effectiveAnnualRate=" + effectiveAnnualRate +
                    ", globalEffectiveAnnualRate=" + globalEffectiveAnnualRate +
                    '}';
        }
    }
}
