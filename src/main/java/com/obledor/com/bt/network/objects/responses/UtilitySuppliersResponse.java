/*
 * Lists suppliers, each with an id, a name, an IBAN and a set of barcode layout settings, plus
 * hint texts tagged by country. Gson builds a three-level tree: the envelope's Result object holds
 * the Items array, and each item holds its Tooltips array. Nothing here validates or applies the
 * barcode settings. They travel as raw strings and ints, and callers interpret them. Every getter
 * returns the parsed value itself, so lists handed out are the same instances Gson created.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UtilitySuppliersResponse extends ResponseObject implements Serializable {

    /**
     * This is null when the server omits Result, so getResult().getItems() needs a null check at
     * both levels.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    public UtilitySuppliersResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status, Result result) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Matches the JSON object under Result. Its only content is the Items array.
     */
    public static class Result implements Serializable {

        @Expose
        @SerializedName("Items")
        private List<Items> items;

        /**
         * Returns null when Items is absent and an empty list for an empty array.
         */
        public List<Items> getItems() {
            return items;
        }
    }

    public static class Items implements Serializable {

        /**
         * This is a primitive int, so a missing SupplierId reads as 0 rather than null.
         */
        @Expose
        @SerializedName("SupplierId")
        private int supplierId;
        @Expose
        @SerializedName("SupplierName")
        private String supplierName;
        @Expose
        @SerializedName("TransactionalProductCode")
        private String transactionalProductCode;
        @Expose
        @SerializedName("TransactionalProductCategory")
        private String transactionalProductCategory;
        /**
         * The field is kept as a String rather than a boolean. Gson's string adapter turns a JSON
         * true into the text "true" and passes any string through unchanged.
         */
        @Expose
        @SerializedName("Scannable")
        private String scannable;
        /**
         * Like supplierId, this defaults to 0 when the key is absent.
         */
        @Expose
        @SerializedName("BarcodeLength")
        private int barcodeLength;
        /**
         * Position and format are opaque strings here. Whoever reads them decides how they locate
         * and parse the amount inside a scanned code.
         */
        @Expose
        @SerializedName("AmountPosition")
        private String amountPosition;
        @Expose
        @SerializedName("AmountFormat")
        private String amountFormat;
        /**
         * The three barcode check fields and the BarcodeCheckValues list are parsed independently.
         * An item may carry any mix of them, and each missing one stays null.
         */
        @Expose
        @SerializedName("BarcodeCheck")
        private String barcodeCheck;
        @Expose
        @SerializedName("BarcodeCheckPosition")
        private String barcodeCheckPosition;
        @Expose
        @SerializedName("BarcodeCheckValue")
        private String barcodeCheckValue;
        @Expose
        @SerializedName("BarcodeCheckValues")
        private List<String> barcodeCheckValues;
        @Expose
        @SerializedName("IbanAccountNumber")
        private String ibanAccountNumber;
        /**
         * Null when absent. Each element becomes one Tooltips object, and unknown keys inside it
         * are ignored by Gson.
         */
        @Expose
        @SerializedName("Tooltips")
        private List<Tooltips> tooltips;

        public String getBarcodeCheckValue() {
            return barcodeCheckValue;
        }

        public String getIbanAccountNumber() {
            return ibanAccountNumber;
        }

        public int getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getTransactionalProductCode() {
            return transactionalProductCode;
        }

        public String getTransactionalProductCategory() {
            return transactionalProductCategory;
        }

        public String getScannable() {
            return scannable;
        }

        public int getBarcodeLength() {
            return barcodeLength;
        }

        public String getAmountPosition() {
            return amountPosition;
        }

        public String getAmountFormat() {
            return amountFormat;
        }

        public String getBarcodeCheck() {
            return barcodeCheck;
        }

        public String getBarcodeCheckPosition() {
            return barcodeCheckPosition;
        }

        /**
         * Like getItems, this hands out the parsed list without copying it.
         */
        public List<String> getBarcodeCheckValues() {
            return barcodeCheckValues;
        }

        public List<Tooltips> getTooltips() {
            return tooltips;
        }
    }

    /**
     * One hint entry inside an item's Tooltips array. An item can hold several entries, each
     * tagged with a CountryCode, so callers pick the entry that matches their country.
     */
    public static class Tooltips implements Serializable {

        @Expose
        @SerializedName("CountryCode")
        private String countryCode;
        @Expose
        @SerializedName("Tooltip")
        private String tooltip;
        /**
         * The pattern is stored as text only. It is compiled, if at all, by the caller, so a
         * malformed pattern only fails at that point.
         */
        @Expose
        @SerializedName("RegexPattern")
        private String regexPattern;
        @Expose
        @SerializedName("AdditionalDetails")
        private String additionalDetails;
        @Expose
        @SerializedName("BarcodePosition")
        private String barcodePosition;

        public String getCountryCode() {
            return countryCode;
        }

        public String getTooltip() {
            return tooltip;
        }

        public String getRegexPattern() {
            return regexPattern;
        }

        public String getAdditionalDetails() {
            return additionalDetails;
        }

        public String getBarcodePosition() {
            return barcodePosition;
        }
    }
}
