/*
 * Models the answer to a transfer or workflow submission as Gson reads it. ResponseObject holds
 * the common response fields, and the "Result" key maps to a nested result that adds nothing to
 * ResponseResultObject, so it carries only the extended properties.
 */
package com.obledor.android.core.model.network.response.transfer;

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
 * Outcome of a transfer or workflow submission.
 */
public class ResponseGenericTransfer extends ResponseObject implements Serializable {

    /**
     * Java serialization checks this on read, so changing it stops older serialized instances from
     * loading.
     */
    private static final long serialVersionUID = -8225974573392873761L;

    /**
     * Null when "Result" is absent, and the extended properties can only be reached through it.
     */
    @SerializedName("Result")
    private ResponseGenericTransferResult result;

    public ResponseGenericTransfer(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseGenericTransferResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseGenericTransferResult getResult() {
        return result;
    }

    public void setResult(ResponseGenericTransferResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseGenericTransfer{" +
                "result=" + result +
                '}';
    }

    /**
     * Declares no fields of its own and no toString override, so its printed form inside the outer
     * toString comes from ResponseResultObject or Object.
     */
    public static class ResponseGenericTransferResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 3126515328771147739L;

        public ResponseGenericTransferResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
