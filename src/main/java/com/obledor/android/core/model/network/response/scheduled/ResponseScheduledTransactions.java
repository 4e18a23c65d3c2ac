/*
 * Lists the scheduled orders of an account. The outer class passes the shared envelope fields to
 * ResponseObject and keeps one nested result. That result holds a list of ScheduledItem entries
 * next to the extended properties in ResponseResultObject. The single-order detail response uses
 * the same ScheduledItem type, so an entry here and a detail result can be read by the same code.
 * Gson maps the list from ScheduledItems.
 */
package com.obledor.android.core.model.network.response.scheduled;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Scheduled orders of an account.
 */
public class ResponseScheduledTransactions extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -7301047317538779738L;

    /**
     * Null is allowed by the constructor and setter, so check it before reading the list.
     */
    @SerializedName("Result")
    private ResponseScheduledTransactionsResult result;

    public ResponseScheduledTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseScheduledTransactionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseScheduledTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseScheduledTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseScheduledTransactions{" +
                "result=" + result +
                '}';
    }

    public static class ResponseScheduledTransactionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -8312359439615023389L;

        /**
         * Can be null or empty; the getter returns the stored list itself, not a copy.
         */
        @SerializedName("ScheduledItems")
        private List<ScheduledItem> scheduledItems;

        /**
         * The list is stored as given, in the JSON array order Gson produced.
         */
        public ResponseScheduledTransactionsResult(List<ExtendedPropertie> extendedProperties, List<ScheduledItem> scheduledItems) {
            super(extendedProperties);
            this.scheduledItems = scheduledItems;
        }

        public List<ScheduledItem> getScheduledItems() {
            return scheduledItems;
        }

        public void setScheduledItems(List<ScheduledItem> scheduledItems) {
            this.scheduledItems = scheduledItems;
        }

        @Override
        public String toString() {
            return "ResponseScheduledTransactionsResult{" +
                    "scheduledItems=" + scheduledItems +
                    '}';
        }
    }
}
