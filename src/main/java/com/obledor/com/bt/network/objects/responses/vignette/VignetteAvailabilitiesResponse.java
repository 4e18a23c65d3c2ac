/*
 * Models the JSON reply that lists vignette availability options, and lets each option be passed
 * between Android components as a Parcelable. Gson fills the result field from the "Result" key.
 * Result holds the list of Item entries with its own success flag and message, kept apart from the
 * envelope values handled by ResponseObject. Each Item writes its fields to a Parcel and reads
 * them back in one fixed order, so writeToParcel and the Parcel constructor must always change
 * together.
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

public class VignetteAvailabilitiesResponse extends ResponseObject {


    /**
     * Stays null when the reply has no "Result" key, so callers of getResult must check it before
     * reading the items.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Hands every envelope value straight to ResponseObject. The result field is not set here and
     * is filled only when Gson deserializes a reply.
     */
    public VignetteAvailabilitiesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestID, String transactionID, ProgressObj progressObj, Boolean success, String message) {
        super(error, messages, metaInfo, requestID, transactionID, progressObj, success, message);
    }

    public Result getResult() {
        return result;
    }

    /**
     * Nested payload whose success flag and message are read separately from the success and
     * message passed to the envelope constructor.
     */
    public static class Result {
        @Expose
        @SerializedName("Items")
        private List<Item> items;
        /**
         * A primitive, so it reads false when the key is absent instead of null. Items, by
         * contrast, stays null in that case.
         */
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

        public List<VignetteAvailabilitiesResponse.Item> getItems() {
            return items;
        }
    }

    public static class Item implements Parcelable {

        /**
         * Android finds this static field by the name CREATOR when it rebuilds Item objects from a
         * Parcel. createFromParcel delegates to the Parcel constructor, and newArray only
         * allocates an empty array.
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
        @Expose
        @SerializedName("Id")
        private int id;
        @Expose
        @SerializedName("TimeUnits")
        private int timeUnits;
        @Expose
        @SerializedName("TimeUnitType")
        private String timeUnitType;
        @Expose
        @SerializedName("Description")
        private String description;
        /**
         * The capitalised Java name has no effect on the JSON mapping, which uses the
         * SerializedName key.
         */
        @Expose
        @SerializedName("IsChassisNumberRequired")
        private boolean IsChassisNumberRequired;
        @Expose
        @SerializedName("IsActive")
        private boolean isActive;

        public int getId() {
            return id;
        }

        public int getTimeUnits() {
            return timeUnits;
        }

        public String getTimeUnitType() {
            return timeUnitType;
        }

        public String getDescription() {
            return description;
        }

        public boolean isChassisNumberRequired() {
            return IsChassisNumberRequired;
        }

        public boolean isActive() {
            return isActive;
        }

        @Expose
        @SerializedName("TranslationTimeUnits")
        private String translationTimeUnits;

        public String getTranslationTimeUnits() {
            return translationTimeUnits;
        }

        @Expose
        @SerializedName("ShowNotification")
        private boolean showNotification;

        public boolean isShowNotification() {
            return showNotification;
        }

        /**
         * Reads in exactly the order writeToParcel writes. Moving or adding a field on only one
         * side shifts every later value. translationTimeUnits travels last in the parcel.
         */
        protected Item(Parcel in) {
            id = in.readInt();
            timeUnits = in.readInt();
            timeUnitType = in.readString();
            description = in.readString();
            // Each flag travels as one byte: writeToParcel writes 1 for true and 0 for false, and
            // any nonzero byte reads back as true.
            IsChassisNumberRequired = in.readByte() != 0;
            isActive = in.readByte() != 0;
            showNotification = in.readByte() != 0;
            translationTimeUnits = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two ints, two strings, three flag bytes and then translationTimeUnits.
            // writeString accepts null, and the matching readString returns null.
            dest.writeInt(id);
            dest.writeInt(timeUnits);
            dest.writeString(timeUnitType);
            dest.writeString(description);
            dest.writeByte((byte) (IsChassisNumberRequired ? 1 : 0));
            dest.writeByte((byte) (isActive ? 1 : 0));
            dest.writeByte((byte) (showNotification ? 1 : 0));
            dest.writeString(translationTimeUnits);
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
