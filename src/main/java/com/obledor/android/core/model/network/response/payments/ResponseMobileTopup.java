/*
 * Models the reply to a mobile top-up payment. The common reply fields go to ResponseObject, and
 * the "Result" object maps to a nested class that holds nothing but the extended properties kept
 * by ResponseResultObject. Its shape is the same as the other payment replies in this package that
 * carry no result fields.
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
public class ResponseMobileTopup extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -5452706817933070216L;

    /**
     * Null when the JSON reply has no "Result" key.
     */
    @SerializedName("Result")
    private ResponseMobileTopupResult result;

    public ResponseMobileTopup(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMobileTopupResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMobileTopupResult getResult() {
        return result;
    }

    public void setResult(ResponseMobileTopupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only result is printed, not the fields handed to super.
        return "ResponseMobileTopup{" +
                "result=" + result +
                '}';
    }

    /**
     * No fields are declared here, so Gson drops any key under "Result" other than those the
     * parent maps.
     */
    public static class ResponseMobileTopupResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -3197446783623951171L;

        public ResponseMobileTopupResult(List<ExtendedPropertie> extendedProperties) {
            super(extendedProperties);
        }

    }
}
