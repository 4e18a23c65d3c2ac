/*
 * Maps a transaction reply: the ResponseObject envelope plus a result with an id, a date, status
 * flags, a message and a list of key/value items. Items can be found one at a time by a
 * case-insensitive key search or all at once through a HashMap built lazily and then cached. Date
 * and id getters convert the raw strings and fall back when conversion fails.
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

import java.util.HashMap;
import java.util.List;

public class GenericTransactionResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private GenericTransactionResult result;

    public GenericTransactionResponse(ErrorObj error, List<ApiMessages> messages,
                                      MetaInfoObj metaInfo, String operationId,
                                      String nextSecurityToken, ProgressObj progress,
                                      Boolean refreshAccounts, String status, GenericTransactionResult result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public GenericTransactionResult getResult() {
        return result;
    }

    public void setResult(GenericTransactionResult result) {
        this.result = result;
    }

    /**
     * Raw JSON fields and one derived cache live together; `itemsMap` is filled from `items` only
     * on first use.
     */
    public static class GenericTransactionResult {

        /**
         * The JSON key is "TransactionId", but the field and its getters use the name
         * `flexTransactionId`.
         */
        @Expose
        @SerializedName("TransactionId")
        private String flexTransactionId;

        @Expose
        @SerializedName("TransactionDate")
        private String executionDate;

        @Expose
        @SerializedName("Items")
        private List<TransactionItems> items;

        @Expose
        @SerializedName("Message")
        private String message;

        @Expose
        @SerializedName("Completed")
        private boolean completed;

        @Expose
        @SerializedName("Requeued")
        private boolean requeued;

        @Expose
        @SerializedName("Success")
        private boolean success;

        private HashMap<String, String> itemsMap;

        public List<TransactionItems> getItems() {
            return items;
        }

        /**
         * Walks `items` in order and returns the first entry whose key equals `key` ignoring case,
         * or null when none does. For example, "amount" matches an item keyed "AMOUNT". It throws
         * NullPointerException if `key` or the list is null.
         */
        public TransactionItems getTransactionItemsByKey(String key) {
            for (TransactionItems items : getItems()) {
                if (key.equalsIgnoreCase(items.getKey())) {
                    return items;
                }
            }
            return null;
        }

        public void setItems(List<TransactionItems> items) {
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

        /**
         * Passes the raw "TransactionDate" to DateUtils.formatDate with the input pattern
         * "yyyy-MM-dd'T'HH:mm:ss" and the output pattern "EEEE, dd MMMM yyyy". If that throws
         * anything, it returns the raw string unchanged, so callers may get either form.
         */
        public String getExecutionDate() {
            String retTransactionDate;
            try {
                retTransactionDate = DateUtils.formatDate(executionDate,
                        "yyyy-MM-dd'T'HH:mm:ss", "EEEE, dd MMMM yyyy");
            } catch (Exception e) {
                retTransactionDate = executionDate;
            }
            return retTransactionDate;
        }

        /**
         * Gives the unformatted string for code that needs to parse or compare dates itself.
         */
        public String getRawExecutionDate() {
            return executionDate;
        }

        public void setExecutionDate(String executionDate) {
            this.executionDate = executionDate;
        }

        /**
         * Returns null instead of throwing when the id is null, not numeric or outside int range.
         * For example, "42" gives 42, while "4x" and "3000000000" both give null.
         */
        public Integer getFlexTransactionIdAsInteger() {
            Integer ret = null;
            try {
                ret = Integer.valueOf(flexTransactionId);
            } catch (Exception e) {
            }
            return ret;
        }

        public void setFlexTransactionId(String flexTransactionId) {
            this.flexTransactionId = flexTransactionId;
        }

        /**
         * Builds the map on the first call and returns that same instance afterwards. Changes made
         * later through `setItems` are not reflected until `setItemsMap(null)` clears the cache.
         */
        public HashMap<String, String> getItemsMap() {
            if (itemsMap != null) {
                return itemsMap;
            } else return buildMap();
        }

        /**
         * Replaces `itemsMap` with a fresh map and fills it in list order, so a repeated key keeps
         * its last value. Keys are case-sensitive, unlike `getTransactionItemsByKey`. For example,
         * [("A","1"),("a","2"),("A","3")] gives {A=3, a=2}, and a null list gives an empty map.
         */
        private HashMap<String, String> buildMap() {
            itemsMap = new HashMap<>();
            if (items != null) {
                for (TransactionItems item : items) {
                    itemsMap.put(item.key, item.value);
                }
            }
            return itemsMap;
        }


        /**
         * Overrides the cache directly; passing null makes the next `getItemsMap` rebuild the map
         * from `items`.
         */
        public void setItemsMap(HashMap<String, String> itemsMap) {
            this.itemsMap = itemsMap;
        }

        /**
         * A single key/value pair from "Items"; both strings are null when their keys are missing.
         */
        public static class TransactionItems {
            @Expose
            @SerializedName("Key")
            private String key;
            @Expose
            @SerializedName("Value")
            private String value;

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
