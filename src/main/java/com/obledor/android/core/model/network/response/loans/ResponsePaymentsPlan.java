/*
 * Maps the payment plan answer. The outer object passes the envelope fields to ResponseObject and
 * keeps the "Result" member, whose nested class holds the list of LoanPayment entries read from
 * "LoanPayments" beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.response.loans;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Payment plan of a loan.
 */
public class ResponsePaymentsPlan extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -239456754580811654L;

    /**
     * Null when the JSON lacks "Result"; check it before reaching the payments.
     */
    @SerializedName("Result")
    private ResponsePaymentsPlanResult result;

    public ResponsePaymentsPlan(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePaymentsPlanResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentsPlanResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentsPlanResult result) {
        this.result = result;
    }

    /**
     * Leaves out the inherited envelope fields.
     */
    @Override
    public String toString() {
        return "ResponsePaymentsPlan{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePaymentsPlanResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -5669943812025571176L;

        /**
         * Entries keep the order of the JSON array; Java serialization of this result also needs
         * LoanPayment to be Serializable.
         */
        @SerializedName("LoanPayments")
        private List<LoanPayment> loanPayments;

        /**
         * Stores the list by reference after the superclass takes the extended properties.
         */
        public ResponsePaymentsPlanResult(List<ExtendedPropertie> extendedProperties, List<LoanPayment> loanPayments) {
            super(extendedProperties);
            this.loanPayments = loanPayments;
        }

        /**
         * Returns the stored list itself: null if the key was absent, and empty for an empty
         * array.
         */
        public List<LoanPayment> getLoanPayments() {
            return loanPayments;
        }

        public void setLoanPayments(List<LoanPayment> loanPayments) {
            this.loanPayments = loanPayments;
        }

        /**
         * Prints the payments only, not the extended properties.
         */
        @Override
        public String toString() {
            return "ResponsePaymentsPlanResult{" +
                    "loanPayments=" + loanPayments +
                    '}';
        }
    }
}
