/*
 * Models the reply to a credit card payment as an envelope plus a nearly empty result. The base
 * holds the error, messages, success flag and meta info. The "Result" object maps to a nested type
 * that adds no fields to the extended properties of its base. The payment outcome is therefore
 * read from the inherited status data and those properties.
 */
package com.obledor.android.core.model.network.response.creditCardPayment;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outcome of a credit card payment.
 */
public class ResponseCreditCardPayment extends ResponseObject implements Serializable {

    /**
     * Serialized-form version. If it changes, instances written earlier cannot be read back.
     */
    private static final long serialVersionUID = 841913996953328492L;

    /**
     * Gson fills this from "Result". It stays null when the server omits the key.
     */
    @SerializedName("Result")
    private ResponseCreditCardPaymentResult result;

    public ResponseCreditCardPayment(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCreditCardPaymentResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCreditCardPaymentResult getResult() {
        return result;
    }

    public void setResult(ResponseCreditCardPaymentResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result, whose text comes from the base class because the nested type has
        // no toString of its own.
        return "ResponseCreditCardPayment{" +
                "result=" + result +
                '}';
    }

    /**
     * This class declares no fields, so Gson drops any extra keys inside "Result" instead of
     * failing.
     */
    public static class ResponseCreditCardPaymentResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6746647302470231053L;

        /**
         * Only forwards the extended properties to the base constructor.
         */
        public ResponseCreditCardPaymentResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
