/*
 * Holds a transaction-date reply: "Result" maps to an object with a message, a success flag and a
 * list of items. Each item carries a transaction date as a raw string and an IsDifferent flag.
 * getFirstItem gives callers the leading item without their own null or empty checks. The
 * constructor passes only envelope values, so the result is set only by Gson.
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

public class TransactionDateResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * No result argument and no setter, so getResult returns null unless Gson filled the field
     * from a "Result" key.
     */
    public TransactionDateResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String parentId, String requestId, ProgressObj progressObj, Boolean halNavigation, String halFilters) {
        super(error, messages, metaInfo, parentId, requestId, progressObj, halNavigation, halFilters);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("Items")
        private List<Item> items;
        @Expose
        @SerializedName("Success")
        private boolean success;

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<Item> getItems() {
            return items;
        }

        /**
         * Returns null for a missing or empty list, otherwise the first item in server order.
         */
        public Item getFirstItem() {
            return items == null || items.isEmpty() ? null : items.get(0);
        }
    }

    public static class Item {

        @Expose
        @SerializedName("TransactionDate")
        private String transactionDate;
        /**
         * A primitive boolean, so an item missing "IsDifferent" reads as false.
         */
        @Expose
        @SerializedName("IsDifferent")
        private boolean isDifferent;

        public String getTransactionDate() {
            return transactionDate;
        }

        /**
         * Named like the JSON flag rather than with a get prefix; it returns the parsed value
         * unchanged.
         */
        public boolean isDifferent() {
            return isDifferent;
        }
    }
}
