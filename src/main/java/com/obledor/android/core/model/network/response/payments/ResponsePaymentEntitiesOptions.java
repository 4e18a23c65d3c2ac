/*
 * Models a JSON reply whose "Result" object holds a "PaymentOptions" list of PaymentOption items,
 * alongside the common reply fields given to ResponseObject. The nested result class stores that
 * list with the extended properties kept by ResponseResultObject. The outer class only carries the
 * result. Reading the options therefore takes getResult() and then getPaymentOptions(), and either
 * call can return null.
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.PaymentOption;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Amounts an entity offers.
 */
public class ResponsePaymentEntitiesOptions extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 4801174913550778537L;

    /**
     * Gson leaves this null when the JSON has no "Result" key.
     */
    @SerializedName("Result")
    private ResponsePaymentEntitiesOptionsResult result;

    public ResponsePaymentEntitiesOptions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePaymentEntitiesOptionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentEntitiesOptionsResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesOptionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints the result only; the fields passed to super are not included.
        return "ResponsePaymentEntitiesOptions{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePaymentEntitiesOptionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 5642432901345048387L;

        /**
         * Null when "PaymentOptions" is absent and an empty list when the array is empty; Gson
         * keeps the items in their JSON order.
         */
        @SerializedName("PaymentOptions")
        private List<PaymentOption> paymentOptions;

        public ResponsePaymentEntitiesOptionsResult(List<ExtendedPropertie> extendedProperties, List<PaymentOption> paymentOptions) {
            super(extendedProperties);
            // Stores the given list reference without copying it, so later changes to that list
            // show in getPaymentOptions.
            this.paymentOptions = paymentOptions;
        }

        public List<PaymentOption> getPaymentOptions() {
            return paymentOptions;
        }

        public void setPaymentOptions(List<PaymentOption> paymentOptions) {
            this.paymentOptions = paymentOptions;
        }

        @Override
        public String toString() {
            return "ResponsePaymentEntitiesOptionsResult{" +
                    "paymentOptions=" + paymentOptions +
                    '}';
        }
    }
}
