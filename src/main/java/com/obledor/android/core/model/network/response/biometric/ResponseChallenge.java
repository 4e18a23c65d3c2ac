/*
 * Models the answer to a challenge request. The superclass holds the envelope fields, and the
 * nested result carries an "IsSuccess" flag plus a "Result" string with the challenge. The key
 * "Result" appears twice, once for the nested object and once for the string inside it, so the
 * JSON reads {"Result": {"IsSuccess": true, "Result": "..."}}.
 */
package com.obledor.android.core.model.network.response.biometric;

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
 * Answer to a credential challenge. "Result" inside the payload holds the challenge itself (for
 * the matrix card, the required positions separated by dashes, e.g. "3-7-12").
 */
public class ResponseChallenge extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 46497610287372576L;

    @SerializedName("Result")
    private ResponseChallengeResult result;

    public ResponseChallenge(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseChallengeResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseChallengeResult getResult() {
        return result;
    }

    public void setResult(ResponseChallengeResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseChallenge{" +
                "result=" + result +
                '}';
    }

    public static class ResponseChallengeResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 59845765969111546L;

        /**
         * Boxed, so it is null when absent; this inner flag is separate from the envelope success
         * value given to the superclass.
         */
        @SerializedName("IsSuccess")
        private Boolean isSuccess;

        /**
         * This class does no parsing; the string is kept exactly as received.
         */
        @SerializedName("Result")
        private String result;

        /**
         * The argument order is extendedProperties, isSuccess, result; swapping the last two fails
         * to compile only because their types differ.
         */
        public ResponseChallengeResult(List<ExtendedPropertie> extendedProperties, Boolean isSuccess, String result) {
            super(extendedProperties);
            this.isSuccess = isSuccess;
            this.result = result;
        }

        public Boolean getIsSuccess() {
            return isSuccess;
        }

        public String getResult() {
            return result;
        }

        public void setIsSuccess(Boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        public void setResult(String result) {
            this.result = result;
        }

        @Override
        public String toString() {
            // Quotes the challenge, so an empty string prints as result='' and null prints as
            // result='null'.
            return "ResponseChallengeResult{" +
                    "isSuccess=" + isSuccess +
                    ", result='" + result + '\'' +
                    '}';
        }
    }
}
