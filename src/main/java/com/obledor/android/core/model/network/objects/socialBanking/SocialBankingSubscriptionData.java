/*
 * Holds an availability flag, a numeric reason code and a list of subscription entries, read from
 * JSON by Gson. The object also travels between Android components as a Parcelable: writeToParcel
 * writes the flag, the reason code and the list, and the Parcel constructor reads them back in
 * that same order, which both sides must keep. The reason is stored as a raw Integer and only
 * turned into a NoAccessCode when read, so an unknown code survives a round trip but reads back as
 * null.
 */
package com.obledor.android.core.model.network.objects.socialBanking;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SocialBankingSubscriptionData implements Parcelable {

    @SerializedName("AvailableForSubscribe")
    private Boolean availableForSubscribe;

    @SerializedName("noAvailableReason")
    private Integer noAvailableReason;

    @SerializedName("SocialBankingSubscriptionValues")
    private List<SubscriptionValues> values;

    public SocialBankingSubscriptionData(Boolean availableForSubscribe, Integer noAvailableReason, List<SubscriptionValues> values) {
        this.availableForSubscribe = availableForSubscribe;
        this.noAvailableReason = noAvailableReason;
        this.values = values;
    }

    /**
     * readValue returns null for a null Boolean or Integer written earlier. The list is created
     * empty before readList fills it, so after this constructor values is never null.
     */
    protected SocialBankingSubscriptionData(Parcel in) {
        availableForSubscribe = (Boolean) in.readValue(Boolean.class.getClassLoader());
        noAvailableReason = (Integer) in.readValue(Integer.class.getClassLoader());
        values = new ArrayList<>();
        in.readList(values, SubscriptionValues.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel; newArray only
     * allocates an array of nulls of the requested size.
     */
    public static final Creator<SocialBankingSubscriptionData> CREATOR = new Creator<SocialBankingSubscriptionData>() {
        @Override
        public SocialBankingSubscriptionData createFromParcel(Parcel in) {
            return new SocialBankingSubscriptionData(in);
        }

        @Override
        public SocialBankingSubscriptionData[] newArray(int size) {
            return new SocialBankingSubscriptionData[size];
        }
    };

    /**
     * Entries are Serializable rather than Parcelable, so when the outer list is written to a
     * Parcel each entry is stored through Java serialization.
     */
    public static class SubscriptionValues implements Serializable {
        @SerializedName("CustomerDataID")
        private String customerDataId;

        @SerializedName("Account")
        private String account;

        @SerializedName("AuthorizeSensibleData")
        private Boolean authorizeSensibleData;

        @SerializedName("ContactNumber")
        private String contactNumber;

        @SerializedName("SubscriptionDate")
        private String date;

        public SubscriptionValues(String customerDataId, String account, Boolean authorizeSensibleData) {
            this.customerDataId = customerDataId;
            this.account = account;
            this.authorizeSensibleData = authorizeSensibleData;
        }

        /**
         * Takes contactNumber first and date fourth, an order unlike the three-argument form, and
         * all but the last parameter are Strings, so swapped arguments still compile. The
         * three-argument form leaves contactNumber and date null.
         */
        public SubscriptionValues(String contactNumber, String customerDataId, String account, String date, Boolean authorizeSensibleData) {
            this.contactNumber = contactNumber;
            this.customerDataId = customerDataId;
            this.account = account;
            this.date = date;
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public String getAccount() {
            return account;
        }

        public Boolean getAuthorizeSensibleData() {
            return authorizeSensibleData;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public String getCustomerDataId() {
            return customerDataId;
        }

        public String getDate() {
            return date;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAuthorizeSensibleData(Boolean authorizeSensibleData) {
            this.authorizeSensibleData = authorizeSensibleData;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public void setCustomerDataId(String customerDataId) {
            this.customerDataId = customerDataId;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public enum NoAccessCode {
        IS_CORPORATE(1),
        IS_ADHERENT(2),
        NO_CONTACT(3),
        MODULE_DISABLED(4);

        private int code;

        NoAccessCode(int code) {
            this.code = code;
        }

        /**
         * Scans the constants for a matching code; null and any code outside 1 to 4 give null
         * rather than an exception, e.g. 3 gives NO_CONTACT and 7 gives null. The comparison
         * unboxes codeInt, which is why the null check comes first.
         */
        public static NoAccessCode getCodeFromInt(Integer codeInt) {
            if (codeInt == null)
                return null;
            for (NoAccessCode codeEnum : NoAccessCode.values()) {
                if (codeEnum.code == codeInt)
                    return codeEnum;
            }
            return null;
        }
    }


    public Boolean getAvailableForSubscribe() {
        return availableForSubscribe;
    }

    /**
     * Converts on each call, so callers must handle null both for a missing reason and for a code
     * the enum does not define.
     */
    public NoAccessCode getNoAvailableReason() {
        return NoAccessCode.getCodeFromInt(noAvailableReason);
    }

    public List<SubscriptionValues> getValues() {
        return values;
    }

    public void setAvailableForSubscribe(Boolean availableForSubscribe) {
        this.availableForSubscribe = availableForSubscribe;
    }

    public void setValues(List<SubscriptionValues> values) {
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(availableForSubscribe);
        dest.writeValue(noAvailableReason);
        dest.writeList(values);
    }
}
