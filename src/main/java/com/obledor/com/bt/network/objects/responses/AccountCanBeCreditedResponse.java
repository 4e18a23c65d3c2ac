/*
 * Response saying whether an account can be credited: "Result" holds a Success flag, a Message and
 * a list of Items, each with one CanBeCredited flag. Reading the flag goes getResult(), then
 * getFirstItem(), then getCanBeCredited(), and either of the first two can return null.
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

public class AccountCanBeCreditedResponse extends ResponseObject {
    @Expose
    @SerializedName("Result")
    private Result result;
    
    public AccountCanBeCreditedResponse(ErrorObj errorObj, List<ApiMessages> message, MetaInfoObj metainfo, String responseId, String serverId, ProgressObj progressObj,Boolean success, String traceId) {
        // result is not set here; it comes from the JSON "Result" key and is null if that key is
        // absent.
        super(errorObj, message, metainfo, responseId, serverId, progressObj, success,traceId);
    }

    public Result getResult() {
        return result;
    }

    public static class Item {
        @Expose
        @SerializedName("CanBeCredited")
        private boolean canBeCredited;

        /**
         * A missing "CanBeCredited" key leaves the primitive at its default, so absence reads the
         * same as false.
         */
        public boolean getCanBeCredited() {
            return canBeCredited;
        }
    }

    /**
     * Its Success and Message come from inside "Result" and are separate fields from the success
     * value passed to ResponseObject.
     */
    public static class Result {
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;
        @Expose
        @SerializedName("Items")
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
         * Returns null for an empty list. A response without "Items" leaves items null,
         * and this then also returns null.
         */
        public Item getFirstItem() {
            // The null check comes first so isEmpty() is never called on a null list.
            if (items != null && !items.isEmpty()) {
                return items.get(0);
            } else {
                return null;
            }
        }
    }
}
