/*
 * Answers a request to cancel scheduled orders. The outer class sends the shared envelope fields
 * to ResponseObject and holds one nested result that adds no fields. Whether the cancellation
 * worked can therefore only be read from the envelope, with any extra data in the extended
 * properties of ResponseResultObject.
 */
package com.obledor.android.core.model.network.response.scheduled;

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
 * Outcome of the cancellation of a scheduled order.
 */
public class ResponseCancelScheduledOrders extends ResponseObject implements Serializable {

    /**
     * Changing this value stops Java deserialization of instances written with the old one.
     */
    private static final long serialVersionUID = 4076645393343141315L;

    /**
     * Gson fills this from Result; it may be null, since the constructor and setter take any
     * value.
     */
    @SerializedName("Result")
    private ResponseCancelScheduledOrdersResult result;

    public ResponseCancelScheduledOrders(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCancelScheduledOrdersResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCancelScheduledOrdersResult getResult() {
        return result;
    }

    public void setResult(ResponseCancelScheduledOrdersResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCancelScheduledOrders{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCancelScheduledOrdersResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 4724184678497918862L;

        /**
         * Passes the extended properties up and stores nothing else.
         */
        public ResponseCancelScheduledOrdersResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
