/*
 * Models a JSON reply for a payment whose "Result" object carries nothing beyond the extended
 * properties held by ResponseResultObject. The outer class adds that result to the common reply
 * fields passed to ResponseObject. Gson drops any other keys inside "Result", since the nested
 * class declares no field for them.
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
public class ResponseConfigurablePayments extends ResponseObject implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -7293123921734599866L;

    /**
     * Null when the JSON has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseConfigurablePaymentsResult result;

    public ResponseConfigurablePayments(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseConfigurablePaymentsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseConfigurablePaymentsResult getResult() {
        return result;
    }

    public void setResult(ResponseConfigurablePaymentsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseConfigurablePayments{" +
                "result=" + result +
                '}';
    }

    /**
     * Declares no fields of its own, so its only data is the extended properties list given to the
     * super constructor.
     */
    public static class ResponseConfigurablePaymentsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -106968386503964939L;

        public ResponseConfigurablePaymentsResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
