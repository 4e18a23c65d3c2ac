/*
 * Holds the answer listing the message kinds the customer can pick from. The envelope goes to
 * ResponseObject, and the JSON key "Result" fills a ResponseMessagesTypesResult holding a list of
 * ItemMessagesTypes read from the key "ItemsMessagesTypes". getResult().getItemsMessagesTypes()
 * gives that list, or null when either key is missing, so a caller building a choice list checks
 * both.
 */
package com.obledor.android.core.model.network.response.messages;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.messages.ItemMessagesTypes;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Kinds of message the customer can send.
 */
public class ResponseMessagesTypes extends ResponseObject implements Serializable {

    /**
     * Serialization version for this answer type.
     */
    private static final long serialVersionUID = 3944371660132362268L;

    /**
     * Filled from the JSON key "Result"; null if the key is absent.
     */
    @SerializedName("Result")
    private ResponseMessagesTypesResult result;

    /**
     * Passes the envelope values to ResponseObject and keeps the result as passed.
     */
    public ResponseMessagesTypes(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseMessagesTypesResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseMessagesTypesResult getResult() {
        return result;
    }

    public void setResult(ResponseMessagesTypesResult result) {
        this.result = result;
    }

    /**
     * Prints only the nested result, not the envelope.
     */
    @Override
    public String toString() {
        return "ResponseMessagesTypes{" +
                "result=" + result +
                '}';
    }

    public static class ResponseMessagesTypesResult extends ResponseResultObject implements Serializable {

        /**
         * Serialization version of the nested result.
         */
        private static final long serialVersionUID = -199255074691801258L;

        /**
         * Bound to "ItemsMessagesTypes". A missing key gives null, while an empty JSON array gives
         * an empty list, and callers should handle both.
         */
        @SerializedName("ItemsMessagesTypes")
        private List<ItemMessagesTypes> itemsMessagesTypes;

        /**
         * extendedProperties goes to ResponseResultObject, and the list is stored by reference
         * without a copy.
         */
        public ResponseMessagesTypesResult(List<ExtendedPropertie> extendedProperties, List<ItemMessagesTypes> itemsMessagesTypes) {
            super(extendedProperties);
            this.itemsMessagesTypes = itemsMessagesTypes;
        }

        /**
         * Returns the stored list itself; edits through it change this object.
         */
        public List<ItemMessagesTypes> getItemsMessagesTypes() {
            return itemsMessagesTypes;
        }

        public void setItemsMessagesTypes(List<ItemMessagesTypes> itemsMessagesTypes) {
            this.itemsMessagesTypes = itemsMessagesTypes;
        }

        /**
         * Lists each ItemMessagesTypes through its own toString, for example itemsMessagesTypes=[]
         * for an empty list.
         */
        @Override
        public String toString() {
            return "ResponseMessagesTypesResult{" +
                    "itemsMessagesTypes=" + itemsMessagesTypes +
                    '}';
        }
    }
}
