/*
 * Models the reply to a transaction request: the envelope values (error, messages, meta info,
 * request id, session token, progress, success flag, error message) go to ResponseObject, and Gson
 * maps the JSON object under "Result" into GenericTransactionResult. Callers read the transaction
 * outcome through getResult(), which returns null when the reply carries no Result key.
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

public class GenericTransactionResponseV1 extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private GenericTransactionResult result;

    /**
     * Builds the reply in code rather than from JSON; the eight envelope values are handed to
     * ResponseObject in the order they are received.
     */
    public GenericTransactionResponseV1(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String requestId, String sessionToken, ProgressObj progress, Boolean success, String errorMessage, GenericTransactionResult result) {
        super(error, apiMessages, metaInfo, requestId, sessionToken, progress, success, errorMessage);
        this.result = result;
    }

    public GenericTransactionResult getResult() {
        return result;
    }

    public void setResult(GenericTransactionResult result) {
        this.result = result;
    }

    /**
     * Holds the outcome of one transaction. Its boolean fields are primitives, so a key missing
     * from the JSON reads back as false rather than null.
     */
    public static class GenericTransactionResult {

        @Expose
        @SerializedName("Items")
        private List<GenericItem> items;
        @Expose
        @SerializedName("Completed")
        private boolean completed;
        /**
         * The JSON key is "TransactionDate" while the field is executionDate; renaming the field
         * keeps the mapping, but changing the annotation value breaks it.
         */
        @Expose
        @SerializedName("TransactionDate")
        private String executionDate;
        /**
         * Filled from the "TransactionId" key and read back through getFlexTransactionId().
         */
        @Expose
        @SerializedName("TransactionId")
        private String flexTransactionId;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("Requeued")
        private boolean requeued;
        @Expose
        @SerializedName("Success")
        private boolean success;

        public List<GenericItem> getItems() {
            return items;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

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

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getFlexTransactionId() {
            return flexTransactionId;
        }

    }
}
