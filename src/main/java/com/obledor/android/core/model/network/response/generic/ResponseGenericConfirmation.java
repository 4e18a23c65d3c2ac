/*
 * Maps confirmation answers, where "Result" is an object holding an "OperationResult" boolean
 * alongside the extended properties that ResponseResultObject keeps. Callers read the outcome
 * through getResult().getOperationResult(). Both calls can return null when the keys are missing.
 */
package com.obledor.android.core.model.network.response.generic;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the calls that confirm an action; the result carries the outcome flag beside the
 * extended properties.
 */
public class ResponseGenericConfirmation extends ResponseObject implements Serializable {

    /**
     * Version id for Java serialization; keep it stable for stored instances.
     */
    private static final long serialVersionUID = 3700497885757000991L;

    /**
     * Null when the answer has no "Result" object.
     */
    @SerializedName("Result")
    private ResponseGenericConfirmationResult result;

    public ResponseGenericConfirmation(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericConfirmationResult result) {
        // Forwards the envelope values, in the order they are listed, to the five-argument
        // ResponseObject constructor.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericConfirmationResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericConfirmationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Output covers the nested result, not the envelope.
        return "ResponseGenericConfirmation{" +
                "result=" + result +
                '}';
    }

    /**
     * Static nested class, built and serialized independently of the outer response.
     */
    public static class ResponseGenericConfirmationResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -2552964665495146065L;

        /**
         * Nullable, with no default, so check it before unboxing: a missing key gives null, not
         * false.
         */
        @SerializedName("OperationResult")
        private Boolean operationResult;

        public ResponseGenericConfirmationResult(List<ExtendedPropertie> extendedProperties, Boolean operationResult) {
            // ResponseResultObject stores the extended properties; the outcome flag is kept here.
            super(extendedProperties);
            this.operationResult = operationResult;
        }

        public Boolean getOperationResult() {
            return operationResult;
        }

        public void setOperationResult(Boolean operationResult) {
            this.operationResult = operationResult;
        }

        @Override
        public String toString() {
            // Prints the flag alone, for example operationResult=false.
            return "ResponseGenericConfirmationResult{" +
                    "operationResult=" + operationResult +
                    '}';
        }
    }
}
