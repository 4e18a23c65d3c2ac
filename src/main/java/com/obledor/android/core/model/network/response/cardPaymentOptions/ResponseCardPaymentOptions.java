/*
 * Turns a JSON response into objects through Gson: the "Result" object maps to the nested class,
 * and its "PaymentOptions" array maps to a list of GenericItem. The envelope values go to
 * ResponseObject through the outer constructor, and extended properties go to ResponseResultObject
 * through the nested one. Reading the list takes two steps, getResult() then getPaymentOptions(),
 * and each step may return null.
 */
package com.obledor.android.core.model.network.response.cardPaymentOptions;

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
 * Payment options a credit card can be set to.
 */
public class ResponseCardPaymentOptions extends ResponseObject implements Serializable {

    /**
     * This is the serialization stream version; changing it breaks reading back instances that
     * were stored with the old number.
     */
    private static final long serialVersionUID = 3149387804987501755L;

    /**
     * Stays null when the response has no "Result" key or sets it to null.
     */
    @SerializedName("Result")
    private ResponseCardPaymentOptionsResult result;

    /**
     * Gson bypasses this constructor during parsing because the class declares no no-arg
     * constructor, so code placed here affects only hand-built instances.
     */
    public ResponseCardPaymentOptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCardPaymentOptionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCardPaymentOptionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCardPaymentOptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCardPaymentOptions{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCardPaymentOptionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 59133577118186789L;

        /**
         * Gson expects a JSON array under this exact key. A missing key leaves the field null, and
         * an empty array gives an empty list.
         */
        @SerializedName("PaymentOptions")
        private List<GenericItem> paymentOptions;

        public ResponseCardPaymentOptionsResult(List<ExtendedPropertie> extendedProperties, List<GenericItem> paymentOptions) {
            super(extendedProperties);
            this.paymentOptions = paymentOptions;
        }

        public List<GenericItem> getPaymentOptions() {
            // Returns the stored list itself rather than a copy, so edits made by the caller
            // change this object's state.
            return paymentOptions;
        }

        public void setPaymentOptions(List<GenericItem> paymentOptions) {
            this.paymentOptions = paymentOptions;
        }

        @Override
        public String toString() {
            // If the list is null, the output reads "paymentOptions=null", because string
            // concatenation turns null into that text.
            return "ResponseCardPaymentOptionsResult{" +
                    "paymentOptions=" + paymentOptions +
                    '}';
        }
    }
}
