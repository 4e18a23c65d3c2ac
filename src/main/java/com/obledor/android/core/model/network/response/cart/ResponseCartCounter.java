/*
 * Maps a Gson-parsed response whose "Result" object carries a single numeric "Count". The outer
 * class forwards the envelope values to ResponseObject and keeps the result. The nested class
 * forwards extended properties to ResponseResultObject and keeps the number. For example,
 * {"Result":{"Count":3}} yields getResult().getCount() equal to 3.
 */
package com.obledor.android.core.model.network.response.cart;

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
 * Number of transactions in the customer's cart.
 */
public class ResponseCartCounter extends ResponseObject implements Serializable {

    /**
     * This is the serialization version; changing it breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = -2795382478475642959L;

    /**
     * The JSON key must match exactly; the field is null when the key is absent.
     */
    @SerializedName("Result")
    private ResponseCartCounterResult result;

    /**
     * Gson does not invoke this constructor while parsing, because there is no no-arg constructor.
     */
    public ResponseCartCounter(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCartCounterResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCartCounterResult getResult() {
        return result;
    }

    public void setResult(ResponseCartCounterResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartCounter{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCartCounterResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 631725444173830506L;

        /**
         * The count is a boxed Integer and stays null when "Count" is missing. Assigning it to an
         * int then throws NullPointerException.
         */
        @SerializedName("Count")
        private Integer count;

        public ResponseCartCounterResult(List<ExtendedPropertie> extendedProperties, Integer count) {
            super(extendedProperties);
            this.count = count;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        @Override
        public String toString() {
            // A result parsed from {"Count":3} prints "ResponseCartCounterResult{count=3}".
            return "ResponseCartCounterResult{" +
                    "count=" + count +
                    '}';
        }
    }
}
