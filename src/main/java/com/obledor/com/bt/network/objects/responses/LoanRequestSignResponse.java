/*
 * Models the JSON reply to a loan signing request. ResponseObject supplies the common status
 * fields, and LoanRequestSignResult holds the signing outcome. Besides success, completed and
 * requeued flags, the result carries a nested RequestNewLoanResult, a list of generic items, and
 * two values, countGetSignRequest and timerBeforeGetSignRequest, which the code here only stores.
 * Unlike the payment-plan and repayment replies, these classes do not implement Serializable.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoanRequestSignResponse extends ResponseObject{
    /**
     * Filled only by setResult or by Gson from the "Result" key, because the constructor never
     * sets it.
     */
    @SerializedName("Result")
    @Expose
    private LoanRequestSignResult result;

    /**
     * Takes no result argument, so an object built here returns null from getResult until
     * setResult is called.
     */
    public LoanRequestSignResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String status, String statusMessage, ProgressObj progress, Boolean completed, String transactionId) {
        super(error, apiMessages, metaInfoObj, status, statusMessage, progress, completed, transactionId);
    }

    public LoanRequestSignResult getResult() {
        return result;
    }

    public void setResult(LoanRequestSignResult result) {
        this.result = result;
    }

    /**
     * The flags use Boolean wrappers, which are null when a key is missing. Unboxing a null in an
     * if test or a boolean assignment throws NullPointerException, so check for null first.
     */
    public static class LoanRequestSignResult{

        @SerializedName("UmbracoContent")
        @Expose
        private String umbracoContent;
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        @SerializedName("Requeued")
        @Expose
        private Boolean requeued;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("RequestNewLoanResult")
        @Expose
        private RequestNewLoanResult requestNewLoanResult;
        @SerializedName("Success")
        @Expose
        private Boolean success;
        @SerializedName("Completed")
        @Expose
        private Boolean completed;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * A missing "Items" key leaves this list null, not empty, so callers must check for null
         * before iterating.
         */
        @SerializedName("Items")
        @Expose
        private List<GenericItem> items = null;
        /**
         * This is a primitive int that reads 0 when absent, whereas interestRateTaxe (Integer) and
         * timerBeforeGetSignRequest (Long) read null when absent.
         */
        @SerializedName("CountGetSignRequest")
        @Expose
        private int countGetSignRequest;
        @SerializedName("InterestRateTaxe")
        @Expose
        private Integer interestRateTaxe;
        @SerializedName("TimerBeforeGetSignRequest")
        @Expose
        private Long timerBeforeGetSignRequest;

        public RequestNewLoanResult getRequestNewLoanResult() {
            return requestNewLoanResult;
        }

        public void setRequestNewLoanResult(RequestNewLoanResult requestNewLoanResult) {
            this.requestNewLoanResult = requestNewLoanResult;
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

        public int getCountGetSignRequest() {
            return countGetSignRequest;
        }

        public void setCountGetSignRequest(int countGetSignRequest) {
            this.countGetSignRequest = countGetSignRequest;
        }

        /**
         * Neither this value nor timerBeforeGetSignRequest has a setter, so code here can only
         * fill them through deserialization.
         */
        public Integer getInterestRateTaxe() {
            return interestRateTaxe;
        }

        public Long getTimerBeforeGetSignRequest() {
            return timerBeforeGetSignRequest;
        }
    }

}
