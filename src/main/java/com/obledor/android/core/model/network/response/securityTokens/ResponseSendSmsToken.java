/*
 * Returns the id of a sent SMS token. The outer class passes the shared envelope fields to
 * ResponseObject and keeps one nested result. That result adds a single TokenId string to the
 * extended properties of ResponseResultObject. Gson fills both from the keys in SerializedName.
 * Reaching the id takes getResult() then getTokenId(), with a null check in between, because the
 * result can be null.
 */
package com.obledor.android.core.model.network.response.securityTokens;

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
 * Id of the SMS token that was sent.
 */
public class ResponseSendSmsToken extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -8227869654079334468L;

    @SerializedName("Result")
    private ResponseSendSmsTokenResult result;

    public ResponseSendSmsToken(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseSendSmsTokenResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseSendSmsTokenResult getResult() {
        return result;
    }

    public void setResult(ResponseSendSmsTokenResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSendSmsToken{" +
                "result=" + result +
                '}';
    }

    public static class ResponseSendSmsTokenResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6586564531012536781L;

        /**
         * Kept as text with no check of length or format; null is allowed.
         */
        @SerializedName("TokenId")
        private String tokenId;

        /**
         * Stores the id as given after passing the extended properties up.
         */
        public ResponseSendSmsTokenResult(List<ExtendedPropertie> extendedProperties, String tokenId) {
            super(extendedProperties);
            this.tokenId = tokenId;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        @Override
        public String toString() {
            // Prints the token id in quotes, so it appears in full wherever this object is
            // printed.
            return "ResponseSendSmsTokenResult{" +
                    "tokenId='" + tokenId + '\'' +
                    '}';
        }
    }
}
