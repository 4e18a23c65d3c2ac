/*
 * Maps a JSON response of order numbers onto Java objects through Gson. The top-level class
 * inherits ResponseObject's shared fields and adds a "Result" holding a success flag, a message
 * and a list of items. Each item pairs an int order number with a contract number string. No
 * setters exist, so values come only from deserialization or the constructor's base fields.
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

public class EMSOrderNumberResponse extends ResponseObject {
    @Expose
    @SerializedName("Result")
    private Result result;

    public EMSOrderNumberResponse(ErrorObj errorObj, List<ApiMessages> apiMessagesList,
                                  MetaInfoObj metaInfoObj, String apiVersion, String rId,
                                  ProgressObj progress, Boolean isValidCode, String codeSuccess) {
        super(errorObj, apiMessagesList, metaInfoObj, apiVersion, rId, progress, isValidCode, codeSuccess);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("Success")
        @Expose
        private boolean success;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Items")
        @Expose
        private List<Item> items;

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
         * Returns null both when items is absent and when it is empty, so callers need only one
         * null check. Entries after the first are ignored.
         */
        public Item getFirstItem() {
            return items != null && !items.isEmpty() ? items.get(0) : null;
        }
    }

    /**
     * If "OrderNumber" is missing from the JSON, orderNumber stays 0, which cannot be told apart
     * from a real zero.
     */
    public static class Item {
        @SerializedName("OrderNumber")
        @Expose
        private int orderNumber;
        @SerializedName("ContractNumber")
        @Expose
        private String contractNumber;

        public String getContractNumber() {
            return contractNumber;
        }

        public int getOrderNumber() {
            return orderNumber;
        }
    }
}
