/*
 * Holds the answer that carries the count of unread messages. The envelope goes to ResponseObject,
 * and the JSON key "Result" fills a ResponseMessageNewCountResult holding one boxed Integer read
 * from the key "Count". A caller reaches the number through getResult().getCount(), checking both
 * steps for null.
 */
package com.obledor.android.core.model.network.response.messages;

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
 * Number of unread messages.
 */
public class ResponseMessageNewCount extends ResponseObject implements Serializable {

    /**
     * Serialization version. Objects serialized under another value are rejected on reading.
     */
    private static final long serialVersionUID = -1258458816110594295L;

    /**
     * Bound to the JSON key "Result"; null if the server sends none.
     */
    @SerializedName("Result")
    private ResponseMessageNewCountResult result;

    /**
     * Stores the envelope through ResponseObject and the result as given.
     */
    public ResponseMessageNewCount(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessageNewCountResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessageNewCountResult getResult() {
        return result;
    }

    public void setResult(ResponseMessageNewCountResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result, such as
     * ResponseMessageNewCount{result=ResponseMessageNewCountResult{count=3}}.
     */
    @Override
    public String toString() {
        return "ResponseMessageNewCount{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessageNewCountResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version for the nested result class.
         */
        private static final long serialVersionUID = 8369729278880897786L;

        /**
         * Boxed Integer: null when "Count" is absent, so unboxing into an int needs a check first.
         * A count of 0 and a missing count are different values.
         */
        @SerializedName("Count")
        private Integer count;

        /**
         * extendedProperties goes to ResponseResultObject, and the count is stored unchecked, so
         * negative values are kept as they come.
         */
        public ResponseMessageNewCountResult(List<ExtendedPropertie> extendedProperties, Integer count) {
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
            // A count of 3 prints as count=3, and a missing one as count=null.
            return "ResponseMessageNewCountResult{" +
                    "count=" + count +
                    '}';
        }
    }
}
