/*
 * Models a reply whose "Result" object is a flow state, alongside the common reply fields the
 * constructor passes to ResponseObject. The nested result class adds nothing to FlowResult. Its
 * data is whatever FlowResult holds: extended properties, an instance id, the current step and a
 * step status. Reading the flow state therefore goes through getResult() and FlowResult's own
 * members.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowResult;
import com.obledor.android.core.model.network.objects.productSubscription.FlowStepInstance;
import com.obledor.android.core.model.network.objects.productSubscription.StepStatus;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The subscription flow after it was aborted.
 */
public class ResponseProductAbort extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -554266170320743086L;

    /**
     * Gson leaves this null when the JSON has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseProductAbortResult result;

    public ResponseProductAbort(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductAbortResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseProductAbortResult getResult() {
        return result;
    }

    public void setResult(ResponseProductAbortResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductAbort{" +
                "result=" + result +
                '}';
    }

    /**
     * Subclasses FlowResult without new fields or overrides, giving this reply a result type of
     * its own.
     */
    public static class ResponseProductAbortResult extends FlowResult implements Serializable {

        private static final long serialVersionUID = -8784387883278069695L;

        public ResponseProductAbortResult(List<ExtendedPropertie> extendedProperties, Integer instanceId, FlowStepInstance currentStep, StepStatus status) {
            // The arguments go to FlowResult unchanged and in the same order.
            super(extendedProperties, instanceId, currentStep, status);
        }

    }
}
