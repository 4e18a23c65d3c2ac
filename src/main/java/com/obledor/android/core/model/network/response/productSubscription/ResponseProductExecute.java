/*
 * Pairs the common response envelope with a flow result so a step-execution call can be read from
 * JSON and also passed on through Java serialization. The outer class hands error, messages,
 * success, meta info and message to ResponseObject and keeps only the result. The nested class
 * adds no fields and forwards everything to FlowResult.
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
 * The subscription flow after a step was executed.
 */
public class ResponseProductExecute extends ResponseObject implements Serializable {

    /**
     * Changing this value makes instances written with the old value unreadable by Java
     * deserialization.
     */
    private static final long serialVersionUID = 3116272868534563832L;

    /**
     * Gson fills this from the Result key; the constructor and setter both accept null, so callers
     * must check it.
     */
    @SerializedName("Result")
    private ResponseProductExecuteResult result;

    public ResponseProductExecute(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductExecuteResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseProductExecuteResult getResult() {
        return result;
    }

    public void setResult(ResponseProductExecuteResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseProductExecute{" +
                "result=" + result +
                '}';
    }

    public static class ResponseProductExecuteResult extends FlowResult implements Serializable {

        private static final long serialVersionUID = -1422989343861020722L;

        /**
         * The arguments go straight to FlowResult in the same order, with no checks here.
         */
        public ResponseProductExecuteResult(List<ExtendedPropertie> extendedProperties, Integer instanceId, FlowStepInstance currentStep, StepStatus status) {
            super(extendedProperties, instanceId, currentStep, status);
        }

    }
}
