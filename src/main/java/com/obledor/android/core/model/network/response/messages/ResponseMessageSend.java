/*
 * Holds the answer to sending a message. The envelope goes to ResponseObject, and the JSON key
 * "Result" fills a ResponseMessageSendResult whose one Boolean comes from the key "Succeded". That
 * flag is held apart from the envelope's success value, so a caller checking the send reads
 * getResult().getSucceded() and guards against a null result and a null flag.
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
 * Whether the message was sent.
 */
public class ResponseMessageSend extends ResponseObject implements Serializable {

    /**
     * Serialization version for this answer type.
     */
    private static final long serialVersionUID = -1207978521629081296L;

    /**
     * Gson fills this from the key "Result"; a missing key leaves it null.
     */
    @SerializedName("Result")
    private ResponseMessageSendResult result;

    /**
     * Passes the five envelope values to ResponseObject and stores the result unchanged.
     */
    public ResponseMessageSend(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessageSendResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessageSendResult getResult() {
        return result;
    }

    public void setResult(ResponseMessageSendResult result) {
        this.result = result;
    }

    /**
     * Prints the nested result only, leaving out the superclass fields.
     */
    @Override
    public String toString() {
        return "ResponseMessageSend{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessageSendResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested result.
         */
        private static final long serialVersionUID = 1325851126465587797L;

        /**
         * The key is spelled "Succeded" to match the JSON. A different spelling in the annotation
         * leaves the flag null after parsing.
         */
        @SerializedName("Succeded")
        private Boolean succeded;

        /**
         * extendedProperties goes to ResponseResultObject, and the flag is kept as passed, null
         * included.
         */
        public ResponseMessageSendResult(List<ExtendedPropertie> extendedProperties, Boolean succeded) {
            super(extendedProperties);
            this.succeded = succeded;
        }

        /**
         * Three-state value: true, false, or null when the key was absent.
         * Boolean.TRUE.equals(...) reads null as not sent.
         */
        public Boolean getSucceded() {
            return succeded;
        }

        public void setSucceded(Boolean succeded) {
            this.succeded = succeded;
        }

        /**
         * A sent message prints as ResponseMessageSendResult{succeded=true}.
         */
        @Override
        public String toString() {
            return "ResponseMessageSendResult{" +
                    "succeded=" + succeded +
                    '}';
        }
    }
}
