/*
 * Maps the details the server returns for a bank account or payment route: the envelope goes to
 * ResponseObject, and the Result key becomes a list of items plus a message and success flag. Each
 * item carries bank, BIC and product data, country and bank codes, and boolean flags, readable
 * only through getters. Some checks are computed from fields rather than read from the flags, so
 * isSepa and getSepa can disagree, and the two emptiness checks treat blank text differently.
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

public class SepaDetailsResponse extends ResponseObject {
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * The constructor leaves result null; it is set only when Gson decodes the Result key, since
     * the class has no setter.
     */
    public SepaDetailsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj meta, String reference, String message, ProgressObj progress, Boolean success, String total) {
        super(error, messages, meta, reference, message, progress, success, total);
    }

    public Result getResult() {
        return result;
    }

    /**
     * Has no setters, so its fields come only from Gson decoding.
     */
    public static class Result {
        @SerializedName("Items")
        @Expose
        private List<Item> items;
        @SerializedName("Message")
        @Expose
        private String message;
        /**
         * Primitive, so a missing Success key reads as false.
         */
        @SerializedName("Success")
        @Expose
        private boolean success;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<Item> getItems() {
            return items;
        }

        /**
         * Returns the first item, or null when the list is absent or empty; with items [A, B] it
         * returns A and ignores B.
         */
        public Item getFirstItem() {
            if (items != null && !items.isEmpty()) {
                return items.get(0);
            }

            return null;
        }
    }

    /**
     * Fields such as bic and bicCode, or bankName and bankNameTips, come from separate keys and
     * are not derived from each other.
     */
    public static class Item {
        @SerializedName("Bic")
        @Expose
        private String bic;
        @SerializedName("BankName")
        @Expose
        private String bankName;
        @SerializedName("Network")
        @Expose
        private String network;
        @SerializedName("Category")
        @Expose
        private String category;
        @SerializedName("Product")
        @Expose
        private String product;
        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("SwiftCode")
        @Expose
        private String swiftCode;
        @SerializedName("ProductCode")
        @Expose
        private String productCode;
        @SerializedName("ProductCategory")
        @Expose
        private String productCategory;
        @SerializedName("ProductTips")
        @Expose
        private String productTips;
        @SerializedName("CategoryTips")
        @Expose
        private String categoryTips;
        @SerializedName("BankNameTips")
        @Expose
        private String bankNameTips;
        @SerializedName("NetworkTips")
        @Expose
        private String networkTips;
        /**
         * These flags and those below are primitive booleans, so an absent key reads as false;
         * their getters box them and never return null.
         */
        @SerializedName("IsSepa")
        @Expose
        private boolean isSepa;
        @SerializedName("IsTarget")
        @Expose
        private boolean isTarget;
        @SerializedName("IsInstantRON")
        @Expose
        private boolean isInstantRON;
        @SerializedName("IsInstantEUR")
        @Expose
        private boolean isInstantEUR;
        @SerializedName("BicCode")
        @Expose
        private String bicCode;
        @SerializedName("BankCode")
        @Expose
        private String bankCode;
        @SerializedName("BankCountryCode")
        @Expose
        private String bankCountryCode;
        @SerializedName("IbanCountryCode")
        @Expose
        private String ibanCountryCode;
        @SerializedName("IsSupplierIBAN")
        @Expose
        private boolean isSupplierIBAN;
        @SerializedName("IsBTAccount")
        @Expose
        private boolean isBTAccount;
        @SerializedName("IsVictoriaBank")
        @Expose
        private boolean isVictoriaBank;
        @SerializedName("IsTreasuryAccount")
        @Expose
        private boolean isTreasuryAccount;

        public String getDescription() {
            return description;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBic() {
            return bic;
        }

        public String getCategory() {
            return category;
        }

        public String getNetwork() {
            return network;
        }

        public String getProduct() {
            return product;
        }

        /**
         * Ignores the IsSepa flag and is true when productCode and productCategory are both
         * non-null, even if empty; productCode "X" with a null category gives false whatever
         * IsSepa said.
         */
        public boolean isSepa() {
            return productCode != null && productCategory != null;
        }

        /**
         * True only when network equals SCTINST exactly, case included; a null or empty network
         * gives false.
         */
        public boolean supportsInstantPayment() {
            return !TextUtils.isEmpty(network) && "SCTINST".equals(network);
        }

        /**
         * Checks networkTips, not network, against INSTEUR, so it can be true while
         * supportsInstantPayment is false.
         */
        public boolean supportsInstantPaymentEUR() {
            return !TextUtils.isEmpty(networkTips) && "INSTEUR".equals(networkTips);
        }

        /**
         * True only when all six fields are null; an empty string counts as present, so
         * description "" with the rest null gives false.
         */
        public boolean isEmpty() {
            return description == null &&
                    swiftCode == null &&
                    productCode == null &&
                    productCategory == null &&
                    bankName == null &&
                    bic == null;
        }

        /**
         * Checks the same six fields, but TextUtils.isEmpty treats null and empty alike, so
         * description "" with the rest null gives true here while isEmpty gives false.
         */
        public boolean isEmptyFC14() {
            return TextUtils.isEmpty(description) &&
                    TextUtils.isEmpty(swiftCode) &&
                    TextUtils.isEmpty(productCode) &&
                    TextUtils.isEmpty(productCategory) &&
                    TextUtils.isEmpty(bankName) &&
                    TextUtils.isEmpty(bic);
        }

        public String getProductTips() {
            return productTips;
        }

        public String getCategoryTips() {
            return categoryTips;
        }

        public String getBankNameTips() {
            return bankNameTips;
        }

        public String getNetworkTips() {
            return networkTips;
        }

        /**
         * Returns the IsSepa flag from the payload, unlike isSepa, which derives its answer from
         * the product fields.
         */
        public Boolean getSepa() {
            return isSepa;
        }

        public Boolean getTarget() {
            return isTarget;
        }

        public Boolean getInstantRON() {
            return isInstantRON;
        }

        public Boolean getInstantEUR() {
            return isInstantEUR;
        }

        public String getBicCode() {
            return bicCode;
        }

        public String getBankCode() {
            return bankCode;
        }

        public String getBankCountryCode() {
            return bankCountryCode;
        }

        public String getIbanCountryCode() {
            return ibanCountryCode;
        }

        /**
         * Boxes the IsSupplierIBAN flag, giving false when the key was absent.
         */
        public Boolean getSupplierIBAN() {
            return isSupplierIBAN;
        }

        public Boolean getBTAccount() {
            return isBTAccount;
        }

        public Boolean getVictoriaBank() {
            return isVictoriaBank;
        }

        public Boolean getTreasuryAccount() {
            return isTreasuryAccount;
        }
    }
}
