/*
 * Maps a transaction reply like GenericTransactionResponse but without an item list. Its result
 * holds the id, date, message and status flags, and its date getter converts the raw string to a
 * display format, falling back to the raw value on any error.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.utils.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Adds only the "Result" payload to the ResponseObject envelope.
 */
public class GenericTransactionResponseNoItems extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private GenericTransactionResultNoItems result;

    /**
     * Stores `result` as passed, null included.
     */
    public GenericTransactionResponseNoItems(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, GenericTransactionResultNoItems result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public GenericTransactionResultNoItems getResult() {
        return result;
    }

    public void setResult(GenericTransactionResultNoItems result) {
        this.result = result;
    }

    /**
     * Has no lazy state, so each getter except `getTransactionDate` returns its field directly.
     */
    public static class GenericTransactionResultNoItems {
        /**
         * Kept as a String with no integer conversion, unlike GenericTransactionResult.
         */
        @Expose
        @SerializedName("TransactionId")
        private String transactionId;

        @Expose
        @SerializedName("TransactionDate")
        private String transactionDate;

        @Expose
        @SerializedName("Message")
        private String message;

        /**
         * The three flags are primitive, so a missing key reads as false for each one.
         */
        @Expose
        @SerializedName("Completed")
        private boolean completed;

        @Expose
        @SerializedName("Requeued")
        private boolean requeued;

        @Expose
        @SerializedName("Success")
        private boolean success;

        public boolean isRequeued() {
            return requeued;
        }

        public void setRequeued(boolean requeued) {
            this.requeued = requeued;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean isCompleted() {
            return completed;
        }

        public void setCompleted(boolean completed) {
            this.completed = completed;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Uses the same patterns and fallback as GenericTransactionResult.getExecutionDate: it
         * returns the formatted string, or the raw "TransactionDate" when DateUtils.formatDate
         * throws. This class has no getter that always returns the raw value.
         */
        public String getTransactionDate() {
            String retTransactionDate;
            try {
                retTransactionDate = DateUtils.formatDate(transactionDate,
                        "yyyy-MM-dd'T'HH:mm:ss", "EEEE, dd MMMM yyyy");
            } catch (Exception e) {
                retTransactionDate = transactionDate;
            }
            return retTransactionDate;
        }

        /**
         * Stores the raw string; formatting happens only when `getTransactionDate` is read, so
         * invalid input shows up there as the unformatted value.
         */
        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }
    }
}
