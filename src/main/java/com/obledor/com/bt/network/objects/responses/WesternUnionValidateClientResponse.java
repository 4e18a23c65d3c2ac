/*
 * Answers whether a client passed validation, plus whether chat is available and two message texts
 * to show, all inside one Result object. The two flags are primitives, so they cannot signal
 * absence. The messages are strings that stay null when omitted.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WesternUnionValidateClientResponse extends ResponseObject implements Serializable {

    /**
     * Null when Result is missing, in which case none of the flags can be read.
     */
    @Expose
    @SerializedName("Result")
    private WesternUnionValidateClientResponseResult result;

    public WesternUnionValidateClientResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, WesternUnionValidateClientResponseResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public WesternUnionValidateClientResponseResult getResult() {
        return result;
    }

    public static class WesternUnionValidateClientResponseResult implements Serializable {

        /**
         * The JSON key IsValid maps to the field valid. A missing key gives false, the same value
         * as a failed check.
         */
        @Expose
        @SerializedName("IsValid")
        private boolean valid;
        /**
         * Also defaults to false when its key is absent.
         */
        @Expose
        @SerializedName("InoChatIsAvailable")
        private boolean inoChatIsAvailable;
        /**
         * These are two separate texts kept in a fixed order. Nothing here joins them or decides
         * which one to show.
         */
        @Expose
        @SerializedName("FirstMessage")
        private String firstMessage;
        @Expose
        @SerializedName("SecondMessage")
        private String secondMessage;

        /**
         * Accessor named isValid for the field valid, while the JSON key is IsValid. Only the
         * annotation matters for parsing.
         */
        public boolean isValid() {
            return valid;
        }

        public boolean isInoChatIsAvailable() {
            return inoChatIsAvailable;
        }

        public String getFirstMessage() {
            return firstMessage;
        }

        public String getSecondMessage() {
            return secondMessage;
        }
    }
}
