/*
 * Reads a reply listing IBAN lengths by country code under a Result that also carries Success and
 * Message. Result and Item have only getters, so their fields hold whatever Gson wrote. The
 * response constructor leaves result null. getFirstItem returns the head of the list, or null.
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

public class CountryIBANInfoResponse extends ResponseObject {

    @SerializedName("Result")
    @Expose
    private Result result;

    public CountryIBANInfoResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
                                   String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
                                   String requestLabel) {
        super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
    }

    public Result getResult() {
        return result;
    }

    /**
     * With no setters, fields keep what Gson wrote: success is false and items null when their
     * keys are missing.
     */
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
         * Returns the first entry, or null when the list is empty, so callers must check for null.
         * Also returns null when the JSON carried no Items key.
         */
        public Item getFirstItem(){
            // Checks null before isEmpty so a missing list does not throw; for items [A, B] it
            // returns A and ignores B.
            if(items != null && !items.isEmpty()) return items.get(0);
            else return null;

        }
    }

    public static class Item {
        /**
         * A missing key leaves 0, so a zero length cannot be told apart from absent data.
         */
        @SerializedName("IbanLength")
        @Expose
        private int ibanLength;
        @SerializedName("CountryCode")
        @Expose
        private String countrycode;

        public int getIbanLength() {
            return ibanLength;
        }

        public String getCountrycode() {
            return countrycode;
        }

    }
}
