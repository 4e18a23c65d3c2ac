/*
 * Gson maps a BIC lookup reply into the ResponseObject envelope plus a Result holding a success
 * flag, a message and a list of bank Items. getFirstItem hands back the first match or null. Each
 * Item holds the BIC, the bank name, three address lines and a country code. It offers
 * case-insensitive country checks and two emptiness tests that differ in how they treat
 * zero-length strings.
 */
package com.obledor.com.bt.network.objects.responses;

import android.text.TextUtils;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BicDetailsResponse extends ResponseObject {

    /**
     * This is set only by Gson from "Result"; the constructor leaves it null.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    public BicDetailsResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String sessionId, String callId, ProgressObj progress, Boolean showProgress, String correlationId) {
        super(error, apiMessages, metaInfo, sessionId, callId, progress, showProgress, correlationId);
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

        public Result() {
        }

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
         * This returns null when items is null or empty, and otherwise the element at index 0. For
         * example, items [A, B] gives A.
         */
        public Item getFirstItem() {
            if (items != null && !(items.isEmpty())) {
                return items.get(0);
            } else {
                return null;
            }
        }
    }

    public static class Item {

        /**
         * A field stays null when its JSON key is absent.
         */
        @Expose
        @SerializedName("BicCode")
        private String bicCode = null;
        @Expose
        @SerializedName("BankName")
        private String bankName = null;
        @Expose
        @SerializedName("BankAddress1")
        private String bankAddress1 = null;
        @Expose
        @SerializedName("BankAddress2")
        private String bankAddress2 = null;
        @Expose
        @SerializedName("BankAddress3")
        private String bankAddress3 = null;
        @Expose
        @SerializedName("CountryCode")
        private String countryCode = null;

        /**
         * This constructor lets code build an Item directly without going through Gson.
         */
        public Item(String bicCode, String bankName, String bankAddress1, String bankAddress2, String bankAddress3, String countryCode) {
            this.bicCode = bicCode;
            this.bankName = bankName;
            this.bankAddress1 = bankAddress1;
            this.bankAddress2 = bankAddress2;
            this.bankAddress3 = bankAddress3;
            this.countryCode = countryCode;
        }

        public String getBicCode() {
            return bicCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankAddress1() {
            return bankAddress1;
        }

        public String getBankAddress2() {
            return bankAddress2;
        }

        public String getBankAddress3() {
            return bankAddress3;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public boolean isRomanianBIC() {
            // The null check comes first, so a missing country gives false. The comparison ignores
            // case, so both "RO" and "ro" give true.
            return this.countryCode != null && this.countryCode.equalsIgnoreCase("RO");
        }


        public boolean isItalyCountryCode() {
            // This works like isRomanianBIC, matching "IT" in any letter case; a null country
            // gives false.
            return this.countryCode != null && this.countryCode.equalsIgnoreCase("IT");
        }

        public boolean isEmpty() {
            // This is true only when all six fields are null. A field holding a zero-length string
            // counts as present, so this test returns false for it.
            return bicCode == null && bankName == null && bankAddress1 == null && bankAddress2 == null && bankAddress3 == null && countryCode == null;
        }

        public boolean isEmptyFC14() {
            // TextUtils.isEmpty treats null and zero-length strings alike. So an item whose fields
            // are all null or zero-length is empty here, even when isEmpty() reports false for it.
            return TextUtils.isEmpty(bicCode) && TextUtils.isEmpty(bankName) && TextUtils.isEmpty(bankAddress1) && TextUtils.isEmpty(bankAddress2) && TextUtils.isEmpty(bankAddress3) && TextUtils.isEmpty(countryCode);
        }
    }
}
