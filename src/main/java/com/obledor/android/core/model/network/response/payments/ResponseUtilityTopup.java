/*
 * Models the reply to a utility top-up payment. The constructor passes the common reply fields to
 * ResponseObject and keeps a "Result" object whose nested class has no fields besides the extended
 * properties held by ResponseResultObject. Gson drops any other key under "Result", since no field
 * here declares it.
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
public class ResponseUtilityTopup extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -5322541168934614994L;

    /**
     * Null when the JSON has no "Result" key, so check it before use.
     */
    @SerializedName("Result")
    private ResponseUtilityTopupResult result;

    public ResponseUtilityTopup(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseUtilityTopupResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseUtilityTopupResult getResult() {
        return result;
    }

    public void setResult(ResponseUtilityTopupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The text holds only result; error, messages, success, metaInfo and message are omitted.
        return "ResponseUtilityTopup{" +
                "result=" + result +
                '}';
    }

    public static class ResponseUtilityTopupResult extends ResponseResultObject implements Serializable {

        /**
         * Changing this value makes earlier serialized result instances fail to deserialize.
         */
        private static final long serialVersionUID = 3492309830326297011L;

        public ResponseUtilityTopupResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
