/*
 * Response envelope for confirming a consent. The common fields go to ResponseObject, and the
 * "Result" payload carries a consent id, a nonce and a session id. Those inner keys are lower
 * camel case, unlike the capitalized "Result" around them, so each @SerializedName has to match
 * the server's casing exactly.
 */
package com.obledor.com.bt.network.objects.responses.psd2.manage.confirm.consent;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetCodeAndConfirmationConsentResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private GetCodeAndConfirmationConsentResult result;

    /**
     * Argument order must follow ResponseObject's constructor. result is stored only after super
     * returns.
     */
    public GetCodeAndConfirmationConsentResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, GetCodeAndConfirmationConsentResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public GetCodeAndConfirmationConsentResult getResult() {
        return result;
    }

    public static class GetCodeAndConfirmationConsentResult implements Serializable {

        @Expose
        @SerializedName("consentId")
        private String consentId;
        @Expose
        @SerializedName("nonce")
        private String nonce;
        /**
         * The JSON key is "sessionID" with a capital ID, while the field is sessionId. Gson
         * matches by the annotation, so only the key string decides the mapping.
         */
        @Expose
        @SerializedName("sessionID")
        private String sessionId;

        public String getConsentId() {
            return consentId;
        }

        public String getNonce() {
            return nonce;
        }

        public String getSessionId() {
            return sessionId;
        }
    }
}
