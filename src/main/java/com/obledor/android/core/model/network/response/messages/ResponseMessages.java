/*
 * Holds one page of messages. The envelope goes to ResponseObject, and the JSON key "Result" fills
 * a ResponseMessagesResult holding the page's MessageItem list from "Items" and a total from
 * "TotalResults". The total is stored as sent and is not worked out from the list, so it can
 * differ from items.size(); for example, a page of 10 items can carry a total of 57. Either field
 * is null when its key is missing.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.messages.MessageItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of messages of a folder.
 */
public class ResponseMessages extends ResponseObject implements Serializable {

    /**
     * Serialization version for the page answer.
     */
    private static final long serialVersionUID = -379570260740091181L;

    /**
     * Bound to the JSON key "Result"; null if the key is absent.
     */
    @SerializedName("Result")
    private ResponseMessagesResult result;

    /**
     * Passes the envelope to ResponseObject and stores the page result as given.
     */
    public ResponseMessages(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessagesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessagesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesResult result) {
        this.result = result;
    }

    /**
     * Prints the nested result, which in turn prints every MessageItem in the page.
     */
    @Override
    public String toString() {
        return "ResponseMessages{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessagesResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested page result.
         */
        private static final long serialVersionUID = 7721128858580969371L;

        /**
         * List for this page only, bound to the key "Items". It is null, not empty, when the key
         * is missing.
         */
        @SerializedName("Items")
        private List<MessageItem> items;

        /**
         * Boxed Integer from "TotalResults", kept independent of items. Code computing the number
         * of pages should read this rather than the list size.
         */
        @SerializedName("TotalResults")
        private Integer totalResults;

        /**
         * Stores the list by reference and the total unchecked; extendedProperties goes to
         * ResponseResultObject.
         */
        public ResponseMessagesResult(List<ExtendedPropertie> extendedProperties, List<MessageItem> items, Integer totalResults) {
            super(extendedProperties);
            this.items = items;
            this.totalResults = totalResults;
        }

        /**
         * Returns the stored list itself, so changes through it alter this page.
         */
        public List<MessageItem> getItems() {
            return items;
        }

        public Integer getTotalResults() {
            return totalResults;
        }

        public void setItems(List<MessageItem> items) {
            this.items = items;
        }

        public void setTotalResults(Integer totalResults) {
            this.totalResults = totalResults;
        }

        /**
         * Ten items and a total of 57 print as items=[...ten entries...], totalResults=57.
         */
        @Override
        public String toString() {
            return "ResponseMessagesResult{" +
                    "items=" + items +
                    ", totalResults=" + totalResults +
                    '}';
        }
    }
}
