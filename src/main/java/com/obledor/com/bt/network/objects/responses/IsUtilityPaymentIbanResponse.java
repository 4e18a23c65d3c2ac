/*
 * Reads the reply to an is-utility-payment-IBAN query: the envelope from ResponseObject plus a
 * Result whose Items list holds entries with a single boolean flag. These types have getters only,
 * so their values come from Gson filling the "Result", "Items" and "IsUtilityPaymentIban" keys.
 * getFirstItem is the shortcut to the flag.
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

public class IsUtilityPaymentIbanResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Result is not a parameter, so an instance built through this constructor returns null from
     * getResult.
     */
    public IsUtilityPaymentIbanResponse(ErrorObj error, List<ApiMessages> apiMessage, MetaInfoObj metaInfo, String externalRef, String endpointId, ProgressObj progress, Boolean success, String compressContent) {
        super(error, apiMessage, metaInfo, externalRef, endpointId, progress, success, compressContent);
    }

    public Result getResult() {
        return result;
    }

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
         * Returns null for an empty list, and also when an absent "Items" key leaves items null.
         */
        public Item getFirstItem() {
            if(items != null && !items.isEmpty()) {
                return items.get(0);
            }else {
                return null;
            }
        }
    }

    public static class Item {
        /**
         * Defaults to false when the key is absent, so false covers both a negative answer and a
         * missing flag.
         */
        @Expose
        @SerializedName("IsUtilityPaymentIban")
        private boolean isUtilityPaymentIban;

        public boolean isUtilityPaymentIban() {
            return isUtilityPaymentIban;
        }

    }
}
