/*
 * Maps the answer to an executed operation. Gson reads the envelope into ResponseObject and
 * "Result" into ResponseExecuteAuthorizationResult, which holds a "Message" string and an "Items"
 * list of GenericItem. Callers read both through getResult(), which is null when the body has no
 * "Result".
 */
package com.obledor.android.core.model.network.response.executeAuthorization;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.GenericItem;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outcome of an executed operation: a message and the detail lines to show.
 */
public class ResponseExecuteAuthorization extends ResponseObject implements Serializable {

    /**
     * Serialization version id; keep it unchanged so stored instances still deserialize.
     */
    private static final long serialVersionUID = -6384877654110094860L;

    /**
     * Null when the body has no "Result" key, so getResult() must be checked before reading the
     * message or items.
     */
    @SerializedName("Result")
    private ResponseExecuteAuthorizationResult result;

    public ResponseExecuteAuthorization(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseExecuteAuthorizationResult result) {
        // Forwards the envelope values, in the order they are listed, to the five-argument base
        // constructor, then keeps the payload.
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseExecuteAuthorizationResult getResult() {
        return result;
    }

    public void setResult(ResponseExecuteAuthorizationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Shows only the nested result, not the envelope fields.
        return "ResponseExecuteAuthorization{" +
                "result=" + result +
                '}';
    }

    /**
     * Static, so each result stands alone without a link to an outer response object.
     */
    public static class ResponseExecuteAuthorizationResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 4814031768806146215L;

        /**
         * Separate from the envelope's "Status" and "Messages"; this text comes from inside
         * "Result".
         */
        @SerializedName("Message")
        private String message;

        /**
         * Stays null, not empty, when "Items" is missing, so loops over it need a null check.
         */
        @SerializedName("Items")
        private List<GenericItem> items;

        public ResponseExecuteAuthorizationResult(List<ExtendedPropertie> extendedProperties, String message, List<GenericItem> items) {
            // ResponseResultObject keeps the extended properties; message and items are stored
            // here.
            super(extendedProperties);
            this.message = message;
            this.items = items;
        }

        public String getMessage() {
            return message;
        }

        public List<GenericItem> getItems() {
            return items;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setItems(List<GenericItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // Quotes the message, so a null message prints as message='null' and an empty one as
            // message=''.
            return "ResponseExecuteAuthorizationResult{" +
                    "message='" + message + '\'' +
                    ", items=" + items +
                    '}';
        }
    }
}
