/*
 * Holds the answer to a message deletion. The envelope goes to ResponseObject, and the JSON key
 * "Result" fills a ResponseMessageDeleteResult whose single flag comes from the key "Succeded".
 * That flag is held apart from the envelope's success value, so a caller checking the deletion
 * reads getResult().getSucceded() and must guard against both a null result and a null flag.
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
 * Whether the message was deleted.
 */
public class ResponseMessageDelete extends ResponseObject implements Serializable {

    /**
     * Serialization version for this answer type.
     */
    private static final long serialVersionUID = -4665347222901998338L;

    /**
     * Filled by Gson from the key "Result"; null when the key is absent.
     */
    @SerializedName("Result")
    private ResponseMessageDeleteResult result;

    /**
     * Passes the envelope to ResponseObject and keeps the result as given.
     */
    public ResponseMessageDelete(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessageDeleteResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessageDeleteResult getResult() {
        return result;
    }

    public void setResult(ResponseMessageDeleteResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result, not the envelope.
     */
    @Override
    public String toString() {
        return "ResponseMessageDelete{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessageDeleteResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested result.
         */
        private static final long serialVersionUID = 5420443502863801485L;

        /**
         * The annotation spells the key "Succeded" as the JSON does. Correcting the spelling here
         * would stop Gson finding the key and leave the flag null.
         */
        @SerializedName("Succeded")
        private Boolean succeded;

        /**
         * extendedProperties goes to ResponseResultObject, and the flag is stored as passed.
         */
        public ResponseMessageDeleteResult(List<ExtendedPropertie> extendedProperties, Boolean succeded) {
            super(extendedProperties);
            this.succeded = succeded;
        }

        /**
         * Boxed Boolean: null when the key was missing, so test with Boolean.TRUE.equals rather
         * than unboxing.
         */
        public Boolean getSucceded() {
            return succeded;
        }

        public void setSucceded(Boolean succeded) {
            this.succeded = succeded;
        }

        /**
         * A deleted message gives ResponseMessageDeleteResult{succeded=true}, and a missing flag
         * gives succeded=null.
         */
        @Override
        public String toString() {
            return "ResponseMessageDeleteResult{" +
                    "succeded=" + succeded +
                    '}';
        }
    }
}
