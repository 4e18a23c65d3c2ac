/*
 * Models the answer to a subscription change. The superclass takes the envelope fields, and the
 * nested "Result" object carries a single "OperationResult" flag. A caller gets the outcome with
 * getResult().getOperationResult(), which can be null at either step.
 */
package com.obledor.android.core.model.network.response.alerts;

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
 * Outcome of a change to the alert subscriptions of an account.
 */
public class ResponseSubscribeNotification extends ResponseObject implements Serializable {

    /**
     * Version tag for Java serialization; a new value rejects streams written with the old one.
     */
    private static final long serialVersionUID = -7579860584210718249L;

    @SerializedName("Result")
    private ResponseSubscribeNotificationResult result;

    /**
     * Only result is stored here; the other five arguments are forwarded in order to the inherited
     * constructor.
     */
    public ResponseSubscribeNotification(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseSubscribeNotificationResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseSubscribeNotificationResult getResult() {
        return result;
    }

    public void setResult(ResponseSubscribeNotificationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSubscribeNotification{" +
                "result=" + result +
                '}';
    }

    public static class ResponseSubscribeNotificationResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 4231808110006682896L;

        /**
         * A boxed Boolean, so it has three states: true, false, and null when the key is absent.
         * For example, {"Result": {"OperationResult": true}} gives Boolean.TRUE.
         */
        @SerializedName("OperationResult")
        private Boolean operationResult;

        public ResponseSubscribeNotificationResult(List<ExtendedPropertie> extendedProperties, Boolean operationResult) {
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        /**
         * Unboxing the return value in a condition throws NullPointerException when it is null;
         * Boolean.TRUE.equals(...) treats null as false.
         */
        public Boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public String toString() {
            // A null flag prints as operationResult=null.
            return "ResponseSubscribeNotificationResult{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
