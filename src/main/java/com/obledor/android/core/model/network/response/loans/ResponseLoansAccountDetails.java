/*
 * Maps the loan account detail answer. The outer object hands the envelope fields to
 * ResponseObject and keeps the "Result" member. The nested result carries the account's currency
 * and loan type ids, four dates and four decimal amounts on top of the inherited extended
 * properties. Gson fills each field from its @SerializedName key, and the getters and setters only
 * read and replace the stored references.
 */
package com.obledor.android.core.model.network.response.loans;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Detail of a loan (credit) account.
 */
public class ResponseLoansAccountDetails extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -692231750176891726L;

    /**
     * Null when "Result" is missing from the JSON; every detail getter is reached through this, so
     * check it first.
     */
    @SerializedName("Result")
    private ResponseCreditAccountDetailsResult result;

    public ResponseLoansAccountDetails(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCreditAccountDetailsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCreditAccountDetailsResult getResult() {
        return result;
    }

    public void setResult(ResponseCreditAccountDetailsResult result) {
        this.result = result;
    }

    /**
     * Shows only the result, not the envelope fields.
     */
    @Override
    public String toString() {
        return "ResponseLoansAccountDetails{" +
                "result=" + result +
                '}';
    }

    /**
     * Holds the loan figures; a key absent from the JSON leaves its field null, since no field has
     * a default.
     */
    public static class ResponseCreditAccountDetailsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5496354740293821783L;

        /**
         * Currency and loan type arrive as text ids, and this class does not look them up.
         */
        @SerializedName("CurrencyId")
        private String currencyId;

        @SerializedName("LoanTypeId")
        private String loanTypeId;

        /**
         * All four dates stay as the raw JSON text, with no parsing or format check here, so code
         * that compares or shows them must parse them itself.
         */
        @SerializedName("StartDate")
        private String startDate;

        @SerializedName("EndDate")
        private String endDate;

        @SerializedName("LastPaymentDate")
        private String lastPaymentDate;

        @SerializedName("NextPaymentDate")
        private String nextPaymentDate;

        /**
         * Amounts use BigDecimal, so Gson keeps the JSON number's exact digits; for example
         * 1250.10 stays 1250.10, with none of the binary rounding a double would bring.
         */
        @SerializedName("StartingValue")
        private BigDecimal startingValue;

        @SerializedName("RemainingBalance")
        private BigDecimal remainingBalance;

        @SerializedName("NextPaymentValue")
        private BigDecimal nextPaymentValue;

        /**
         * Rate is kept as the number the server sends; no scaling to or from a percentage happens
         * in this class.
         */
        @SerializedName("Rate")
        private BigDecimal rate;

        /**
         * The six String and four BigDecimal parameters follow the field order, and neighbours
         * share a type, so the compiler cannot catch two arguments given in the wrong order.
         */
        public ResponseCreditAccountDetailsResult(List<ExtendedPropertie> extendedProperties, String currencyId, String loanTypeId, String startDate, String endDate, String lastPaymentDate, String nextPaymentDate, BigDecimal startingValue, BigDecimal remainingBalance, BigDecimal nextPaymentValue, BigDecimal rate) {
            super(extendedProperties);
            this.currencyId = currencyId;
            this.loanTypeId = loanTypeId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.lastPaymentDate = lastPaymentDate;
            this.nextPaymentDate = nextPaymentDate;
            this.startingValue = startingValue;
            this.remainingBalance = remainingBalance;
            this.nextPaymentValue = nextPaymentValue;
            this.rate = rate;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public String getLoanTypeId() {
            return loanTypeId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getLastPaymentDate() {
            return lastPaymentDate;
        }

        public String getNextPaymentDate() {
            return nextPaymentDate;
        }

        public BigDecimal getStartingValue() {
            return startingValue;
        }

        /**
         * Returns the BigDecimal as stored, possibly null; BigDecimal is immutable, so callers
         * cannot change it through this reference.
         */
        public BigDecimal getRemainingBalance() {
            return remainingBalance;
        }

        public BigDecimal getNextPaymentValue() {
            return nextPaymentValue;
        }

        public BigDecimal getRate() {
            return rate;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setLoanTypeId(String loanTypeId) {
            this.loanTypeId = loanTypeId;
        }

        /**
         * Setters replace the value without checks, so a null or any text is accepted.
         */
        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setLastPaymentDate(String lastPaymentDate) {
            this.lastPaymentDate = lastPaymentDate;
        }

        public void setNextPaymentDate(String nextPaymentDate) {
            this.nextPaymentDate = nextPaymentDate;
        }

        public void setStartingValue(BigDecimal startingValue) {
            this.startingValue = startingValue;
        }

        public void setRemainingBalance(BigDecimal remainingBalance) {
            this.remainingBalance = remainingBalance;
        }

        public void setNextPaymentValue(BigDecimal nextPaymentValue) {
            this.nextPaymentValue = nextPaymentValue;
        }

        public void setRate(BigDecimal rate) {
            this.rate = rate;
        }

        /**
         * Prints every loan field, with strings in quotes, but leaves out the inherited extended
         * properties.
         */
        @Override
        public String toString() {
            return "ResponseCreditAccountDetailsResult{" +
                    "currencyId='" + currencyId + '\'' +
                    ", loanTypeId='" + loanTypeId + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", lastPaymentDate='" + lastPaymentDate + '\'' +
                    ", nextPaymentDate='" + nextPaymentDate + '\'' +
                    ", startingValue=" + startingValue +
                    ", remainingBalance=" + remainingBalance +
                    ", nextPaymentValue=" + nextPaymentValue +
                    ", rate=" + rate +
                    '}';
        }
    }
}
