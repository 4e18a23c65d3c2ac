/*
 * Models the response to signing a contract agreement. It extends the shared ResponseObject, which
 * holds the common error, validation, meta-information and transaction fields, and adds one
 * "Result" object. The result reports outcome flags and a message, transaction data, a list of
 * generic items, a nested loan check result, and a count and a timer for fetching signed
 * documents. The constructor only forwards its eight arguments to ResponseObject; the result is
 * set separately, through setResult or by Gson.
 */
package com.obledor.com.bt.network.objects.responses.requestloan;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.network.objects.responses.RequestNewLoanResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SignContractAgreementResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private SignContractAgreementResult result;

    /**
     * @param error
     * @param validationErrors
     * @param metaInfo
     * @param transactionId
     * @param password
     * @param progress
     */
    public SignContractAgreementResponse(ErrorObj error, List<ApiMessages> validationErrors, MetaInfoObj metaInfo, String transactionId, String password, ProgressObj progress, Boolean implicitLoginCompleted, String mddId) {
        // Passes all eight values on in the order received. The result is not among them, so it
        // stays null until set.
        super(error, validationErrors, metaInfo, transactionId, password, progress, implicitLoginCompleted, mddId);
    }

    /**
     * @return The result
     */
    public SignContractAgreementResult getResult() {
        return result;
    }

    /**
     * @param result The Result
     */
    public void setResult(SignContractAgreementResult result) {
        this.result = result;
    }

    /**
     * Success, Completed and Requeued are separate Boolean flags, each null when its key is
     * missing, so a check must not unbox them directly.
     */
    public static class SignContractAgreementResult implements Serializable {

        @SerializedName("CheckRequestLoanResult")
        @Expose
        private RequestNewLoanResult checkRequestLoanResult;

        /**
         * A primitive int, so a missing "CountGetSignDocuments" key leaves 0 rather than null, and
         * callers cannot tell an absent count from a real zero. There is only a getter; Gson
         * writes the value through the field.
         */
        @SerializedName("CountGetSignDocuments")
        @Expose
        private int countGetSignDocuments;

        /**
         * A boxed Long, so unlike the count it can be null when absent; unboxing it into a long
         * without a check throws NullPointerException.
         */
        @SerializedName("TimerBeforeGetSignDocuments")
        @Expose
        private Long timerBeforeGetSignDocuments;

        /**
         * Starts as null; Gson replaces it with a new list when "Items" is present. An absent key
         * leaves null, so callers must check before iterating.
         */
        @SerializedName("Items")
        @Expose
        private List<GenericItem> items = null;
        /**
         * Kept as the string received, separate from the transactionId passed to the outer
         * constructor.
         */
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("Requeued")
        @Expose
        private Boolean requeued;
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("Completed")
        @Expose
        private Boolean completed;
        @SerializedName("UmbracoContent")
        @Expose
        private String umbracoContent;
        @SerializedName("Success")
        @Expose
        private Boolean success;
        @SerializedName("Message")
        @Expose
        private String message;

        public RequestNewLoanResult getCheckRequestLoanResult() {
            return checkRequestLoanResult;
        }

        public void setCheckRequestLoanResult(RequestNewLoanResult checkRequestLoanResult) {
            this.checkRequestLoanResult = checkRequestLoanResult;
        }

        public String getTransactionID() {
            return transactionID;
        }

        public void setTransactionID(String transactionID) {
            this.transactionID = transactionID;
        }

        public Boolean getRequeued() {
            return requeued;
        }

        public void setRequeued(Boolean requeued) {
            this.requeued = requeued;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public Boolean getCompleted() {
            return completed;
        }

        public void setCompleted(Boolean completed) {
            this.completed = completed;
        }

        public String getUmbracoContent() {
            return umbracoContent;
        }

        public void setUmbracoContent(String umbracoContent) {
            this.umbracoContent = umbracoContent;
        }

        public Boolean getSuccess() {
            return success;
        }

        public void setSuccess(Boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        public int getCountGetSignDocuments() {
            return countGetSignDocuments;
        }

        public Long getTimerBeforeGetSignDocuments() {
            return timerBeforeGetSignDocuments;
        }
    }

}
