/*
 * Maps the payment frequencies answer. The outer object passes the envelope fields to
 * ResponseObject and keeps the "Result" member, whose nested class holds a list of GenericItem
 * entries read from "PaymentFrequencies" beside the inherited extended properties.
 */
package com.obledor.android.core.model.network.response.loans.loanPaymentFrequencies;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Payment frequencies a loan product allows.
 */
public class ResponseLoanPaymentFrequencies extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -7350352777578337680L;

    /**
     * Gson leaves this null when "Result" is absent, so callers test it before reading the
     * frequencies.
     */
    @SerializedName("Result")
    private ResponseLoanPaymentFrequenciesResult result;

    public ResponseLoanPaymentFrequencies(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseLoanPaymentFrequenciesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseLoanPaymentFrequenciesResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanPaymentFrequenciesResult result) {
        this.result = result;
    }

    /**
     * Shows the result only.
     */
    @Override
    public String toString() {
        return "ResponseLoanPaymentFrequencies{" +
                "result=" + result +
                '}';
    }

    public static class ResponseLoanPaymentFrequenciesResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6340392967387756476L;

        /**
         * Elements are read in the JSON array's order, and serializing this result also writes
         * each of them, so GenericItem must be Serializable.
         */
        @SerializedName("PaymentFrequencies")
        private List<GenericItem> paymentFrequencies;

        /**
         * The superclass stores the extended properties first; the list is kept as passed, not
         * copied.
         */
        public ResponseLoanPaymentFrequenciesResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> paymentFrequencies) {
            super(extendedProperties);
            this.paymentFrequencies = paymentFrequencies;
        }

        /**
         * Gives back the same list instance: null when the key was missing, and empty when the
         * array was empty.
         */
        public List<GenericItem> getPaymentFrequencies() {
            return paymentFrequencies;
        }

        public void setPaymentFrequencies(List<GenericItem> paymentFrequencies) {
            this.paymentFrequencies = paymentFrequencies;
        }

        /**
         * Prints the frequencies without the inherited extended properties.
         */
        @Override
        public String toString() {
            return "ResponseLoanPaymentFrequenciesResult{" +
                    "paymentFrequencies=" + paymentFrequencies +
                    '}';
        }
    }
}
