/*
 * Models the JSON reply that lists saved vehicles for vignettes, and lets each vehicle appear in
 * shared title-and-subtitle lists and travel between components as a Parcelable. Unlike the
 * sibling reply models, the envelope and Result have setters, so code can assemble or change a
 * reply after parsing. An Item built with DEFAULT_ID as its favorite id counts as a new vehicle
 * through isNewCar. Each Item writes its seven fields to a Parcel in a fixed order that its Parcel
 * constructor reads back.
 */
package com.obledor.com.bt.network.objects.responses.vignette;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.btprivate.payments.simplePayments.viewModels.TitleAndSubtitleDataToDisplay;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class VignetteFavoriteCarsResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private Result result;

    public VignetteFavoriteCarsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestID, String transactionID, ProgressObj progressObj, Boolean success, String message) {
        super(error, messages, metaInfo, requestID, transactionID, progressObj, success, message);
    }

    public Result getResult() {
        return result;
    }

    /**
     * Replaces the parsed payload, which lets callers build a reply without Gson.
     */
    public void setResult(Result result) {
        this.result = result;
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

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public List<Item> getItems() {
            return items;
        }

        /**
         * Keeps the given list reference as it is; null is accepted and returned by getItems.
         */
        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    public static class Item implements Parcelable, TitleAndSubtitleDataToDisplay {

        /**
         * Sentinel favorite id. isNewCar compares against it to tell an unsaved entry from one
         * with a real id.
         */
        public static final int DEFAULT_ID = -1;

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
        @Expose
        @SerializedName("FavoriteID")
        private int favoriteID;
        @Expose
        @SerializedName("CustomerID")
        private String customerID;
        @Expose
        @SerializedName("CarCategory")
        private int carCategory;
        @Expose
        @SerializedName("TemplateName")
        private String templateName;
        @Expose
        @SerializedName("RegistrationNumber")
        private String registrationNumber;
        @SerializedName("ChassisNumber")
        private String chassisNumber;
        @SerializedName("RegistrationCountry")
        private String registrationCountry;

        /**
         * Builds an entry in code with only id, category and name, so customerID, registration
         * number, chassis number and country stay null. For example, new Item(DEFAULT_ID, 2,
         * "name") gives isNewCar true, a null subtitle and a null second search entry.
         */
        public Item(int favoriteID, int carCategory, String templateName) {
            this.favoriteID = favoriteID;
            this.carCategory = carCategory;
            this.templateName = templateName;
        }

        /**
         * Reads in writeToParcel order: an int, a string, an int, then four strings. Moving a
         * field on one side only shifts every later value.
         */
        protected Item(Parcel in) {
            favoriteID = in.readInt();
            customerID = in.readString();
            carCategory = in.readInt();
            templateName = in.readString();
            registrationNumber = in.readString();
            chassisNumber = in.readString();
            registrationCountry = in.readString();
        }

        /**
         * True only when favoriteID is -1. A missing "FavoriteID" key leaves 0, which counts as an
         * existing vehicle.
         */
        public boolean isNewCar() {
            return favoriteID == DEFAULT_ID;
        }

        public int getFavoriteID() {
            return favoriteID;
        }

        public String getCustomerID() {
            return customerID;
        }

        public int getCarCategory() {
            return carCategory;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public String getChassisNumber() {
            return chassisNumber;
        }

        public String getRegistrationCountry() {
            return registrationCountry;
        }

        /**
         * Returns the template name, so anything that prints an Item shows that name. The result
         * is null when the name was never set.
         */
        @Override
        public String toString() {
            return getTemplateName();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(favoriteID);
            dest.writeString(customerID);
            dest.writeInt(carCategory);
            dest.writeString(templateName);
            dest.writeString(registrationNumber);
            dest.writeString(chassisNumber);
            dest.writeString(registrationCountry);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Always null. getTextForImagePlaceholder supplies the template name for the image slot
         * instead.
         */
        @Override
        public String getImageUrl() {
            return null;
        }

        @Override
        public String getTextForImagePlaceholder() {
            return getTemplateName();
        }

        @Override
        public String getTitleToDisplay() {
            return getTemplateName();
        }

        @Override
        public String getSubtitleToDisplay() {
            return getRegistrationNumber();
        }

        @Override
        public String getSubSubtitleToDisplay() {
            return null;
        }

        /**
         * Arrays.asList returns a fixed-size list, so add or remove throws
         * UnsupportedOperationException. Either element may be null, for example the registration
         * number of an entry built with the three-argument constructor.
         */
        @Override
        public List<String> getSearchableListByField() {
            return Arrays.asList(templateName, registrationNumber);
        }
    }
}
