/*
 * Models the JSON reply holding vignette price entries. Each entry carries an amount in Currency,
 * an amount in RefCurrency, an exchange rate, and a vehicle id and availability id. Gson fills
 * Result from the "Result" key, and Result holds the Item list with its own success flag and
 * message. Each Item copies its nine fields through a Parcel in a fixed order, so writeToParcel
 * and the Parcel constructor must change together.
 */
package com.obledor.com.bt.network.objects.responses.vignette;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VignettePricesResponse extends ResponseObject {


    /**
     * Null when the reply has no "Result" key. Check it before reading the items.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Passes the envelope values to ResponseObject. The result field is set only by Gson.
     */
    public VignettePricesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestID, String transactionID, ProgressObj progressObj, Boolean success, String message) {
        super(error, messages, metaInfo, requestID, transactionID, progressObj, success, message);
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        @Expose
        @SerializedName("Items")
        private List<Item> items;
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;

        public boolean getSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }

        public List<VignettePricesResponse.Item> getItems() {
            return items;
        }
    }

    public static class Item implements Parcelable {

        /**
         * Android looks up this static field by the name CREATOR to rebuild Item objects.
         * createFromParcel uses the protected Parcel constructor.
         */
        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel in) {
                return new Item(in);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
        /**
         * A String here, while VehicleId and AvailabilityId are ints. The Parcel methods use
         * writeString and readString for this field, so a type change must be made on both sides.
         */
        @Expose
        @SerializedName("Id")
        private String id;
        @Expose
        @SerializedName("HistDate")
        private String histDate;
        /**
         * Primitive doubles default to 0.0 when their key is absent, so a zero amount or rate may
         * also mean the value was missing.
         */
        @Expose
        @SerializedName("ExchangeRate")
        private double exchangeRate;
        @Expose
        @SerializedName("Currency")
        private String currency;
        @Expose
        @SerializedName("CurrencyAmount")
        private double currencyAmount;
        @Expose
        @SerializedName("RefCurrency")
        private String refCurrency;
        @Expose
        @SerializedName("RefCurrencyAmount")
        private double refCurrencyAmount;
        @Expose
        @SerializedName("VehicleId")
        private int vehicleId;
        @Expose
        @SerializedName("AvailabilityId")
        private int availabilityId;

        /**
         * Expects two strings, a double, a string, a double, a string, a double and then two ints,
         * exactly as writeToParcel writes them. Any mismatch shifts every later value.
         */
        protected Item(Parcel in) {
            id = in.readString();
            histDate = in.readString();
            exchangeRate = in.readDouble();
            currency = in.readString();
            currencyAmount = in.readDouble();
            refCurrency = in.readString();
            refCurrencyAmount = in.readDouble();
            vehicleId = in.readInt();
            availabilityId = in.readInt();
        }

        public String getId() {
            return id;
        }

        public String getHistDate() {
            return histDate;
        }

        public double getExchangeRate() {
            return exchangeRate;
        }

        public String getCurrency() {
            return currency;
        }

        public double getCurrencyAmount() {
            return currencyAmount;
        }

        public String getRefCurrency() {
            return refCurrency;
        }

        public double getRefCurrencyAmount() {
            return refCurrencyAmount;
        }

        public int getVehicleId() {
            return vehicleId;
        }

        public int getAvailabilityId() {
            return availabilityId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Doubles go through writeDouble, so readDouble restores the same value with no
            // rounding.
            dest.writeString(id);
            dest.writeString(histDate);
            dest.writeDouble(exchangeRate);
            dest.writeString(currency);
            dest.writeDouble(currencyAmount);
            dest.writeString(refCurrency);
            dest.writeDouble(refCurrencyAmount);
            dest.writeInt(vehicleId);
            dest.writeInt(availabilityId);
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
