/*
 * Models a Gson-mapped reply with a user's contact data. The "Result" object holds Success,
 * Message and a list of Items, and each Items holds a phone list, an email list and two validity
 * flags. Each UserPhoneList and UserEmailList entry keeps dates, descriptions and values as raw
 * strings and its type and status ids as ints. Nothing here filters, sorts or checks entries, and
 * the flags are stored as received rather than derived from the lists. Every getter and setter
 * reads or writes exactly one field.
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

public class MyBtSecurityContactInfoResponse extends ResponseObject implements Serializable {

    /**
     * Forwards the eight envelope values to ResponseObject unchanged and stores result. The nested
     * types have no declared constructors and are filled field by field.
     */
    public MyBtSecurityContactInfoResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, MetaInfoObj metaInfoObj, String logErrorId, String logId, ProgressObj progressObj, Boolean success, String userExtraInfo, Result result) {
        super(errorObj, apiMessages, metaInfoObj, logErrorId, logId, progressObj, success, userExtraInfo);
        this.result = result;
    }

    /**
     * Null when the "Result" key is absent or null, so callers must check it before reading items.
     */
    @Expose
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return this.result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * One email entry. With no declared constructor it gets the implicit no-argument one, which
     * Gson calls before setting fields from the keys; fields whose keys are missing keep their
     * defaults.
     */
    public static class UserEmailList {

        /**
         * EmailCreationDate and EmailUpdateDate are raw strings; no parsing, ordering or time zone
         * handling happens here.
         */
        @Expose
        @SerializedName("EmailCreationDate")
        private String emailCreationDate;
        @Expose
        @SerializedName("EmailUpdateDate")
        private String emailUpdateDate;
        @Expose
        @SerializedName("EmailTypeDescription")
        private String emailTypeDescription;
        /**
         * EmailTypeId and EmailStatusId are primitive ints, so an absent key yields 0, which
         * cannot be told apart from a real id of 0. The matching description strings arrive
         * separately and are not checked against the ids.
         */
        @Expose
        @SerializedName("EmailTypeId")
        private int emailTypeId;
        @Expose
        @SerializedName("EmailStatusDescription")
        private String emailStatusDescription;
        @Expose
        @SerializedName("EmailStatusId")
        private int emailStatusId;
        @Expose
        @SerializedName("EmailFormat")
        private String emailFormat;
        @Expose
        @SerializedName("Email")
        private String email;
        /**
         * A String, unlike the int type and status ids, so its text is kept exactly, leading zeros
         * included.
         */
        @Expose
        @SerializedName("EmailValueId")
        private String emailValueId;

        public String getEmailCreationDate() {
            return this.emailCreationDate;
        }

        public void setEmailCreationDate(String emailCreationDate) {
            this.emailCreationDate = emailCreationDate;
        }

        public String getEmailUpdateDate() {
            return this.emailUpdateDate;
        }

        public void setEmailUpdateDate(String emailUpdateDate) {
            this.emailUpdateDate = emailUpdateDate;
        }

        public String getEmailTypeDescription() {
            return this.emailTypeDescription;
        }

        public void setEmailTypeDescription(String emailTypeDescription) {
            this.emailTypeDescription = emailTypeDescription;
        }

        public int getEmailTypeId() {
            return this.emailTypeId;
        }

        public void setEmailTypeId(int emailTypeId) {
            this.emailTypeId = emailTypeId;
        }

        public String getEmailStatusDescription() {
            return this.emailStatusDescription;
        }

        public void setEmailStatusDescription(String emailStatusDescription) {
            this.emailStatusDescription = emailStatusDescription;
        }

        public int getEmailStatusId() {
            return this.emailStatusId;
        }

        public void setEmailStatusId(int emailStatusId) {
            this.emailStatusId = emailStatusId;
        }

        public String getEmailFormat() {
            return this.emailFormat;
        }

        public void setEmailFormat(String emailFormat) {
            this.emailFormat = emailFormat;
        }

        public String getEmail() {
            return this.email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getEmailValueId() {
            return this.emailValueId;
        }

        public void setEmailValueId(String emailValueId) {
            this.emailValueId = emailValueId;
        }
    }

    /**
     * One phone entry. The number and its international code are kept as two separate strings and
     * are not joined here, so a caller that needs the full number must combine them.
     */
    public static class UserPhoneList {

        @Expose
        @SerializedName("PhoneUpdateDate")
        private String phoneUpdateDate;
        @Expose
        @SerializedName("PhoneTypeDescription")
        private String phoneTypeDescription;
        /**
         * PhoneTypeId and PhoneStatusId are primitive ints that read 0 when the key is absent. A
         * JSON number outside the int range makes Gson parsing fail.
         */
        @Expose
        @SerializedName("PhoneTypeId")
        private int phoneTypeId;
        @Expose
        @SerializedName("PhoneStatusDescription")
        private String phoneStatusDescription;
        @Expose
        @SerializedName("PhoneStatusId")
        private int phoneStatusId;
        /**
         * PhoneCreationDate and PhoneUpdateDate are raw strings, stored without parsing.
         */
        @Expose
        @SerializedName("PhoneCreationDate")
        private String phoneCreationDate;
        @Expose
        @SerializedName("PhoneInternationalCode")
        private String phoneInternationalCode;
        @Expose
        @SerializedName("Phone")
        private String phone;
        @Expose
        @SerializedName("PhoneValueId")
        private String phoneValueId;

        public String getPhoneUpdateDate() {
            return this.phoneUpdateDate;
        }

        public void setPhoneUpdateDate(String phoneUpdateDate) {
            this.phoneUpdateDate = phoneUpdateDate;
        }

        public String getPhoneTypeDescription() {
            return this.phoneTypeDescription;
        }

        public void setPhoneTypeDescription(String phoneTypeDescription) {
            this.phoneTypeDescription = phoneTypeDescription;
        }

        public int getPhoneTypeId() {
            return this.phoneTypeId;
        }

        public void setPhoneTypeId(int phoneTypeId) {
            this.phoneTypeId = phoneTypeId;
        }

        public String getPhoneStatusDescription() {
            return this.phoneStatusDescription;
        }

        public void setPhoneStatusDescription(String phoneStatusDescription) {
            this.phoneStatusDescription = phoneStatusDescription;
        }

        public int getPhoneStatusId() {
            return this.phoneStatusId;
        }

        public void setPhoneStatusId(int phoneStatusId) {
            this.phoneStatusId = phoneStatusId;
        }

        public String getPhoneCreationDate() {
            return this.phoneCreationDate;
        }

        public void setPhoneCreationDate(String phoneCreationDate) {
            this.phoneCreationDate = phoneCreationDate;
        }

        public String getPhoneInternationalCode() {
            return this.phoneInternationalCode;
        }

        public void setPhoneInternationalCode(String phoneInternationalCode) {
            this.phoneInternationalCode = phoneInternationalCode;
        }

        public String getPhone() {
            return this.phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoneValueId() {
            return this.phoneValueId;
        }

        public void setPhoneValueId(String phoneValueId) {
            this.phoneValueId = phoneValueId;
        }
    }

    /**
     * One contact group. hasValidPhone and hasValidEmail are primitives that read false when
     * absent. They are stored independently of the lists, so a non-empty list can still come with
     * a false flag.
     */
    public static class Items {

        /**
         * Null when the key is absent and empty when the array is empty; callers iterating
         * userPhoneList or userEmailList should handle both cases.
         */
        @Expose
        @SerializedName("UserPhoneList")
        private List<UserPhoneList> userPhoneList;
        @Expose
        @SerializedName("UserEmailList")
        private List<UserEmailList> userEmailList;
        @Expose
        @SerializedName("HasValidPhone")
        private boolean hasValidPhone;
        @Expose
        @SerializedName("HasValidEmail")
        private boolean hasValidEmail;

        public List<UserPhoneList> getUserPhoneList() {
            return this.userPhoneList;
        }

        public void setUserPhoneList(List<UserPhoneList> userPhoneList) {
            this.userPhoneList = userPhoneList;
        }

        public List<UserEmailList> getUserEmailList() {
            return this.userEmailList;
        }

        public void setUserEmailList(List<UserEmailList> userEmailList) {
            this.userEmailList = userEmailList;
        }

        public boolean getHasValidPhone() {
            return this.hasValidPhone;
        }

        public void setHasValidPhone(boolean hasValidPhone) {
            this.hasValidPhone = hasValidPhone;
        }

        public boolean getHasValidEmail() {
            return this.hasValidEmail;
        }

        public void setHasValidEmail(boolean hasValidEmail) {
            this.hasValidEmail = hasValidEmail;
        }
    }

    /**
     * Top-level result. success reads false when absent, and items is null when the key is absent
     * or empty when the array has no entries. message is kept as received whatever success holds.
     */
    public static class Result {

        @Expose
        @SerializedName("Items")
        private List<Items> items;
        @Expose
        @SerializedName("Success")
        private boolean success;
        @Expose
        @SerializedName("Message")
        private String message;

        public boolean getSuccess() {
            return this.success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it are shared
         * with this Result.
         */
        public List<Items> getItems() {
            return this.items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }
    }
}
