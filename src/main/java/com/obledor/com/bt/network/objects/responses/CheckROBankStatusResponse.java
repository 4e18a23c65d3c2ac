/*
 * Read-only Gson mapping of a bank status check reply. The envelope goes to ResponseObject, and
 * "Result" holds a success flag, a message and items that each carry one IsActive flag. There are
 * getters but no setters, so values come from deserialization alone.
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

public class CheckROBankStatusResponse extends ResponseObject {

    /**
     * Null when the reply has no Result key, so it must be checked before items are read.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    public CheckROBankStatusResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String country, String language, ProgressObj progressObj, Boolean success, String validationId) {
        super(errorObj, apiMessages, metaInfoObj, country, language, progressObj, success, validationId);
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
    }

    /**
     * IsActive is a primitive boolean, so an item without the key reads as false, and getActive
     * returns that value unchanged.
     */
    public static class Item {
        @SerializedName("IsActive")
        @Expose
        private boolean isActive;

        public boolean getActive() {
            return isActive;
        }
    }
}
