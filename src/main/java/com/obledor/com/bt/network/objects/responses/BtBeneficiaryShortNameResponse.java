/*
 * Gson maps the reply that supplies a beneficiary's short name into the ResponseObject envelope
 * plus a Result. The Result holds its own error flag and message, the short name, and a
 * ShowAbbrName flag. These errors are reported inside the payload, apart from the ErrorObj carried
 * by the envelope.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BtBeneficiaryShortNameResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * The result can be passed in for objects built in code; otherwise Gson fills it from
     * "Result".
     */
    public BtBeneficiaryShortNameResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String sessionId, String callId, ProgressObj progress, Boolean showProgress, String correlationId, Result result) {
        super(error, apiMessages, metaInfo, sessionId, callId, progress, showProgress, correlationId);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {

        /**
         * As a primitive, hasError reads as false when "HasError" is missing. errorMessage is the
         * text that goes with it.
         */
        @Expose
        @SerializedName("HasError")
        private boolean hasError;
        @Expose
        @SerializedName("ErrorMessage")
        private String errorMessage;
        @Expose
        @SerializedName("BeneficiaryShortName")
        private String beneficiaryShortName;
        /**
         * This flag is stored independently of beneficiaryShortName. Nothing here ties its value
         * to whether a short name is present.
         */
        @Expose
        @SerializedName("ShowAbbrName")
        private boolean showAbbrName;

        public Result(boolean hasError, String errorMessage, String beneficiaryShortName, boolean showAbbrName) {
            this.hasError = hasError;
            this.errorMessage = errorMessage;
            this.beneficiaryShortName = beneficiaryShortName;
            this.showAbbrName = showAbbrName;
        }

        /**
         * The "is" prefix plus the field name follows the usual boolean getter pattern, which
         * gives the doubled "isHas".
         */
        public boolean isHasError() {
            return hasError;
        }

        public void setHasError(boolean hasError) {
            this.hasError = hasError;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        public String getBeneficiaryShortName() {
            return beneficiaryShortName;
        }

        public void setBeneficiaryShortName(String beneficiaryShortName) {
            this.beneficiaryShortName = beneficiaryShortName;
        }

        public boolean isShowAbbrName() {
            return showAbbrName;
        }

        public void setShowAbbrName(boolean showAbbrName) {
            this.showAbbrName = showAbbrName;
        }
    }
}
