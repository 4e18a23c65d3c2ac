/*
 * Models a reply whose "Result" object is a flow overview, alongside the common reply fields the
 * constructor hands to ResponseObject. The nested result class adds nothing to FlowOverview. It
 * takes the same arguments as the result class of ResponseProductAbort, plus a list of integer
 * groups, and passes all of them straight through.
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.FlowOverview;
import com.obledor.android.core.model.network.objects.productSubscription.FlowStepInstance;
import com.obledor.android.core.model.network.objects.productSubscription.StepStatus;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The subscription flow started (or resumed) for a product: its overview.
 */
public class ResponseProductCreate extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -3619273859388633694L;

    /**
     * Null when the JSON reply has no "Result" key, so check it before reading the flow state.
     */
    @SerializedName("Result")
    private ResponseProductCreateResult result;

    public ResponseProductCreate(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductCreateResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseProductCreateResult getResult() {
        return result;
    }

    public void setResult(ResponseProductCreateResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductCreate{" +
                "result=" + result +
                '}';
    }

    /**
     * Gives this reply its own result type, with no fields or overrides beyond FlowOverview.
     */
    public static class ResponseProductCreateResult extends FlowOverview implements Serializable {

        private static final long serialVersionUID = 4197601658357892276L;

        public ResponseProductCreateResult(List<ExtendedPropertie> extendedProperties, List<Integer> groups, Integer instanceId, FlowStepInstance currentStep, StepStatus status) {
            // Arguments are forwarded in the order FlowOverview's constructor takes them: extended
            // properties, groups, instance id, current step, status.
            super(extendedProperties, groups, instanceId, currentStep, status);
        }

    }
}
