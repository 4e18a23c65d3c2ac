/*
 * Models a payment reply in which the "Result" object has no fields of its own, only the extended
 * properties kept by ResponseResultObject. These sit next to the common reply fields that the
 * constructor passes to ResponseObject. Gson ignores any key inside "Result" that no field
 * declares.
 */
package com.obledor.android.core.model.network.response.payments;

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
 * Outcome of a payment.
 */
public class ResponseEntityPayment extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 6246057930637026530L;

    /**
     * Gson leaves this null when the reply lacks "Result", so check it before reading the extended
     * properties.
     */
    @SerializedName("Result")
    private ResponseEntityPaymentResult result;

    public ResponseEntityPayment(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseEntityPaymentResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseEntityPaymentResult getResult() {
        return result;
    }

    public void setResult(ResponseEntityPaymentResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The inherited reply fields are left out of this text; only result is printed.
        return "ResponseEntityPayment{" +
                "result=" + result +
                '}';
    }

    /**
     * Its constructor takes only the extended properties list, passed straight to
     * ResponseResultObject.
     */
    public static class ResponseEntityPaymentResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -3391341349253080845L;

        public ResponseEntityPaymentResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
