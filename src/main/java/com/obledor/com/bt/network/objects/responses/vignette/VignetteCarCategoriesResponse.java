/*
 * Models the JSON reply that lists vignette vehicle categories, and adapts each category to
 * CategoryInterface so shared category screens can show it. Gson fills Result from the "Result"
 * key, and Result carries the Item list with its own success flag and message. Each Item picks a
 * drawable by its numeric id and offers its translated category and tooltip strings as title and
 * description. Item also round-trips through a Parcel, and its write and read sequences must stay
 * in step.
 */
package com.obledor.com.bt.network.objects.responses.vignette;

import android.os.Parcel;
import android.os.Parcelable;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.com.bt.R;
import com.obledor.com.bt.btprivate.vignettes.model.CategoryInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VignetteCarCategoriesResponse extends ResponseObject {

    /**
     * Null when the reply has no "Result" key, so getResult callers need a null check.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    /**
     * Passes the envelope values to ResponseObject. The result field is filled only by Gson during
     * deserialization.
     */
    public VignetteCarCategoriesResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String requestID, String transactionID, ProgressObj progressObj, Boolean success, String message) {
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

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item implements CategoryInterface, Parcelable {

        /**
         * Android rebuilds Item from a Parcel through this static field, found by its name
         * CREATOR. createFromParcel calls the protected Parcel constructor.
         */
        public static final Parcelable.Creator<Item> CREATOR = new Parcelable.Creator<Item>() {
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
        @SerializedName("VehicleType")
        private String vehicleType;
        @Expose
        @SerializedName("ShortDescription")
        private String shortDescription;
        @Expose
        @SerializedName("Description")
        private String description;
        @Expose
        @SerializedName("IsActive")
        private boolean isActive;
        @Expose
        @SerializedName("TranslationCategory")
        private String translationCategory;
        @Expose
        @SerializedName("TranslationTooltip")
        private String translationTooltip;

        /**
         * Returns the translated tooltip, not the description field, so the text shown through
         * CategoryInterface is the TranslationTooltip value and is null when that key is missing.
         */
        @Override
        public String getCategoryDescription() {
            return translationTooltip;
        }

        /**
         * Reads in the same order writeToParcel writes: the id, three strings, the isActive byte,
         * then the two translation strings. Reordering either side shifts every later value.
         */
        protected Item(Parcel in) {
            id = in.readInt();
            vehicleType = in.readString();
            shortDescription = in.readString();
            description = in.readString();
            isActive = in.readByte() != 0;
            translationCategory = in.readString();
            translationTooltip = in.readString();
        }

        public int getId() {
            return id;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getDescription() {
            return description;
        }

        public boolean isActive() {
            return isActive;
        }

        /**
         * Chooses the icon by the server id, not by vehicleType. Ids 1 through 8 map in order to
         * icons a through h, so id 3 returns ic_category_c. Any other id, including 0 from a
         * missing "Id" key, falls out of the switch and returns 0, which is not a valid resource
         * id, so callers must handle that value.
         */
        @Override
        public int getImageResource() {
            switch (id) {
                case 1:
                    return R.drawable.ic_category_a;
                case 2:
                    return R.drawable.ic_category_b;
                case 3:
                    return R.drawable.ic_category_c;
                case 4:
                    return R.drawable.ic_category_d;
                case 5:
                    return R.drawable.ic_category_e;
                case 6:
                    return R.drawable.ic_category_f;
                case 7:
                    return R.drawable.ic_category_g;
                case 8:
                    return R.drawable.ic_category_h;
            }
            return 0;
        }

        /**
         * Title comes from TranslationCategory and is null when that key is absent.
         */
        @Override
        public String getCategoryTitle() {
            return translationCategory;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(vehicleType);
            dest.writeString(shortDescription);
            dest.writeString(description);
            // Stored as one byte, 1 or 0. The Parcel constructor turns any nonzero byte back into
            // true.
            dest.writeByte((byte) (isActive ? 1 : 0));
            dest.writeString(translationCategory);
            dest.writeString(translationTooltip);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
