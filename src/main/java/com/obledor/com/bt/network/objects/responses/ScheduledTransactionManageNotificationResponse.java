/*
 * Maps the reply to a request that manages notifications for a scheduled transaction. The eight
 * envelope values go to an eight-argument ResponseObject constructor, while the Result key decodes
 * into a nested object holding the transaction id and date, three status flags, a message, content
 * text and a list of generic items. The constructor never sets result, so it comes only from Gson
 * or from setResult.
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

import java.io.Serializable;
import java.util.List;

public class ScheduledTransactionManageNotificationResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private ScheduledTransactionManageNotificationResult result;

    /**
     * Arguments reach the base constructor by position; result stays null until Gson or setResult
     * fills it.
     */
    public ScheduledTransactionManageNotificationResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String reference, String message, ProgressObj progress, Boolean success, String total) {
        super(error, messages, meta, reference, message, progress, success, total);
    }

    public ScheduledTransactionManageNotificationResult getResult() {
        return result;
    }

    public void setResult(ScheduledTransactionManageNotificationResult result) {
        this.result = result;
    }

    public static class ScheduledTransactionManageNotificationResult implements Serializable {

        /**
         * A fixed serial version keeps previously serialized results readable after compatible
         * changes to this class, since Java would otherwise derive the id from the class shape.
         */
        private static final long serialVersionUID = 320996842359110255L;
        @SerializedName("TransactionID")
        @Expose
        private String transactionID;
        @SerializedName("UmbracoContent")
        @Expose
        private String umbracoContent;
        /**
         * The three flags Completed, Requeued and Success are boxed, so each is null when its key
         * is absent; unboxing one in a condition would then throw.
         */
        @SerializedName("Completed")
        @Expose
        private Boolean completed;
        /**
         * This message belongs to the result and is separate from the envelope message passed to
         * the base constructor.
         */
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Requeued")
        @Expose
        private Boolean requeued;
        @SerializedName("Success")
        @Expose
        private Boolean success;
        @SerializedName("TransactionDate")
        @Expose
        private String transactionDate;
        /**
         * Null when the Items key is absent; Gson replaces it with a new list when the key is
         * present.
         */
        @SerializedName("Items")
        @Expose
        private List<GenericItem> items = null;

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
    }
}
