/*
 * Gson maps the beneficiary-list reply into the shared ResponseObject envelope plus a Result
 * holding a success flag, a message and the Items. Each Item is one saved beneficiary. It offers
 * its data through three interfaces: BeneficiaryInterface for payment details,
 * SearchableModelInterface for text filtering on alias and name, and TitleAndSubtitleDataToDisplay
 * for list rows showing alias, name and IBAN. Item is also Parcelable so Android can pass it
 * between components. writeToParcel and the Parcel constructor must read and write the fields in
 * the same order.
 */
package com.obledor.com.bt.network.objects.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.TitleAndSubtitleDataToDisplay;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.interfaces.SearchableModelInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class BeneficiariesResponse extends ResponseObject {

    /**
     * The constructor does not set this, so result stays null unless Gson fills it from the
     * "Result" key.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Only the envelope fields are passed on here. The payload arrives through Gson.
     */
    public BeneficiariesResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo, String sessionId, String callId, ProgressObj progress, Boolean showProgress, String correlationId) {
        super(error, apiMessages, metaInfo, sessionId, callId, progress, showProgress, correlationId);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {

        /**
         * Because this is a primitive, success reads as false when "Success" is missing from the
         * JSON.
         */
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
    }

    public static class Item implements BeneficiaryInterface, SearchableModelInterface, TitleAndSubtitleDataToDisplay, Parcelable {

        @Expose
        @SerializedName("BeneficiaryID")
        private int beneficiaryId;
        @Expose
        @SerializedName("CustomerID")
        private String customerId;
        @Expose
        @SerializedName("Alias")
        private String alias;
        @Expose
        @SerializedName("BeneficiaryName")
        private String beneficiaryName;
        @Expose
        @SerializedName("Iban")
        private String iban;
        @Expose
        @SerializedName("CreatedDate")
        private String createdDate;
        @Expose
        @SerializedName("ChangedDate")
        private String changedDate;
        @Expose
        @SerializedName("Active")
        private boolean active;
        @Expose
        @SerializedName("Currency")
        private String currency;
        @Expose
        @SerializedName("BanksCountry")
        private String banksCountry;

        @Expose
        @SerializedName("SWIFTCode")
        private String swiftCode;
        @Expose
        @SerializedName("BeneficiaryBankName")
        private String beneficiaryBankName;
        @Expose
        @SerializedName("RoutingTransit")
        private String routingTransit;
        @Expose
        @SerializedName("BeneficiaryAddress")
        private String beneficiaryAddress;
        @Expose
        @SerializedName("BeneficiaryCountry")
        private String beneficiaryCountry;
        @Expose
        @SerializedName("FiscalCode")
        private String fiscalCode;

        public long getBeneficiaryId() {
            return beneficiaryId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getAlias() {
            return alias;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getBeneficiaryIban() {
            return iban;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getChangedDate() {
            return changedDate;
        }

        public boolean isActive() {
            return active;
        }

        public String getCurrency() {
            return currency;
        }

        public String getBanksCountry() {
            return banksCountry;
        }

        public String getBeneficiaryAddress() {
            return beneficiaryAddress;
        }

        /**
         * This returns the JSON "BeneficiaryCountry" value unchanged to meet the ISO-code accessor
         * of the interface. Nothing here checks its format.
         */
        @Override
        public String getBeneficiaryCountryISOCode() {
            return beneficiaryCountry;
        }

        public String getSwiftCode() {
            return swiftCode;
        }

        public String getBeneficiaryBankName() {
            return beneficiaryBankName;
        }

        @Override
        public String getFiscalCode() {
            return fiscalCode;
        }

        public String getRoutingTransit() {
            return routingTransit;
        }

        /**
         * The placeholder text comes from the beneficiary name, while the row title uses the
         * alias.
         */
        @Override
        public String getTextForImagePlaceholder() {
            return this.beneficiaryName;
        }

        /**
         * Always null, because these items carry no image URL.
         */
        @Override
        public String getImageUrl() {
            return null;
        }

        /**
         * A list row shows the alias as its title, the beneficiary name as its subtitle and the
         * IBAN as its third line.
         */
        @Override
        public String getTitleToDisplay() {
            return this.alias;
        }

        @Override
        public String getSubtitleToDisplay() {
            return this.beneficiaryName;
        }

        @Override
        public String getSubSubtitleToDisplay() {
            return this.iban;
        }

        /**
         * Only alias and name can be searched; the IBAN is not included. Arrays.asList returns a
         * fixed-size list, which holds null elements when either field is missing.
         */
        @Override
        public List<String> getSearchableListByField() {
            return Arrays.asList(alias, beneficiaryName);
        }

        @Override
        public int describeContents() {
            // Zero is returned because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is the read order in Item(Parcel). A field added or moved on
            // one side only would shift every later read.
            dest.writeInt(this.beneficiaryId);
            dest.writeString(this.customerId);
            dest.writeString(this.alias);
            dest.writeString(this.beneficiaryName);
            dest.writeString(this.iban);
            dest.writeString(this.createdDate);
            dest.writeString(this.changedDate);
            // The boolean goes out as one byte, 1 for true and 0 for false.
            dest.writeByte(this.active ? (byte) 1 : (byte) 0);
            dest.writeString(this.currency);
            dest.writeString(this.banksCountry);
            dest.writeString(this.swiftCode);
            dest.writeString(this.beneficiaryBankName);
            dest.writeString(this.routingTransit);
            dest.writeString(this.beneficiaryAddress);
            dest.writeString(this.beneficiaryCountry);
            dest.writeString(this.fiscalCode);
        }

        /**
         * This rebuilds an Item by reading the fields in the same order writeToParcel wrote them.
         * The first read is an int, to match writeInt.
         */
        protected Item(Parcel in) {
            this.beneficiaryId = in.readInt();
            this.customerId = in.readString();
            this.alias = in.readString();
            this.beneficiaryName = in.readString();
            this.iban = in.readString();
            this.createdDate = in.readString();
            this.changedDate = in.readString();
            // Any byte other than zero reads back as true.
            this.active = in.readByte() != 0;
            this.currency = in.readString();
            this.banksCountry = in.readString();
            this.swiftCode = in.readString();
            this.beneficiaryBankName = in.readString();
            this.routingTransit = in.readString();
            this.beneficiaryAddress = in.readString();
            this.beneficiaryCountry = in.readString();
            this.fiscalCode = in.readString();
        }

        /**
         * Android's Parcelable contract requires a public static CREATOR, which builds items from
         * a Parcel and allocates typed arrays.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }
}
