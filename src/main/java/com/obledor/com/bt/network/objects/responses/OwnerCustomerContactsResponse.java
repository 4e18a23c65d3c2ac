/*
 * Gson model for the owner's contact details: a Result payload with lists of mobile phone and
 * email entries, each entry flagged as main or not. getOwnerEmailValue and getOwnerPhoneValue scan
 * their list in order and return the value of the first entry marked main. They fall back to an
 * empty string when the list is null, empty or has no main entry. The constructor passes the full
 * envelope, including status code, progress, session id and cookies, to ResponseObject.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class OwnerCustomerContactsResponse extends ResponseObject {
    public OwnerCustomerContactsResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String message, String statusCode, ProgressObj progress, Boolean success, String sessionId, HashMap<String, List<String>> cookies) {
        super(error, messages, metaInfo, message, statusCode, progress, success, sessionId, cookies);
    }

    @Expose
    @SerializedName("Result")
    private OwnerCustomerContactsResult Result;


    public OwnerCustomerContactsResult getResult() {
        return Result;
    }

    public void setResult(OwnerCustomerContactsResult result) {
        this.Result = result;
    }


    public static class OwnerCustomerContactsResult {

        /**
         * Fields carry a _2 suffix that the accessors drop. Gson reads them by the MobilePhone and
         * Emails keys, so the suffix has no effect on mapping.
         */
        @Expose
        @SerializedName("MobilePhone")
        private List<MobilePhone> MobilePhone_2;

        public List<MobilePhone> getMobilePhone() {
            return this.MobilePhone_2;
        }

        public void setMobilePhone(List<MobilePhone> MobilePhone) {
            this.MobilePhone_2 = MobilePhone;
        }

        @Expose
        @SerializedName("Emails")
        private List<Emails> Emails_2;

        public List<Emails> getEmails() {
            return this.Emails_2;
        }

        public void setEmails(List<Emails> Emails) {
            this.Emails_2 = Emails;
        }

        /**
         * Returns the value of the first main email, so when two entries are marked main the
         * earlier one wins. For example, [{IsMain false, a}, {IsMain true, b}] gives b, and a list
         * with no main entry gives "" rather than null. A main entry whose Value is null returns
         * null. Value is read directly, which Java allows because Emails is nested in the same
         * top-level class.
         */
        public String getOwnerEmailValue() {

            if (Emails_2 != null && !this.Emails_2.isEmpty()) {
                for (Emails email : Emails_2) {
                    if (email.getIsMain())
                        return email.Value;
                }
            }
            return "";
        }

        /**
         * Same scan as getOwnerEmailValue but over the phone list. It returns the first main
         * phone's Value, or "" when there is none.
         */
        public String getOwnerPhoneValue() {

            if (MobilePhone_2 != null && !this.MobilePhone_2.isEmpty()) {
                for (MobilePhone phone : MobilePhone_2) {
                    if (phone.getIsMain())
                        return phone.Value;
                }
            }
            return "";
        }
    }

    /**
     * MobilePhone and Emails share the same three fields and JSON keys but are separate types, so
     * a change to one does not carry over to the other. IsMain defaults to false when the key is
     * absent.
     */
    public static class MobilePhone {

        @Expose
        @SerializedName("IsMain")
        private boolean IsMain;

        public boolean getIsMain() {
            return this.IsMain;
        }

        public void setIsMain(boolean IsMain) {
            this.IsMain = IsMain;
        }

        /**
         * Kept as a raw int, and no meaning is assigned to its values in this file. A missing key
         * reads as 0.
         */
        @Expose
        @SerializedName("CoreCustomerContactType")
        private int CoreCustomerContactType;

        public int getCoreCustomerContactType() {
            return this.CoreCustomerContactType;
        }

        public void setCoreCustomerContactType(int CoreCustomerContactType) {
            this.CoreCustomerContactType = CoreCustomerContactType;
        }

        @Expose
        @SerializedName("Value")
        private String Value;

        public String getValue() {
            return this.Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    public static class Emails {

        @Expose
        @SerializedName("IsMain")
        private boolean IsMain;

        public boolean getIsMain() {
            return this.IsMain;
        }

        public void setIsMain(boolean IsMain) {
            this.IsMain = IsMain;
        }

        @Expose
        @SerializedName("CoreCustomerContactType")
        private int CoreCustomerContactType;

        public int getCoreCustomerContactType() {
            return this.CoreCustomerContactType;
        }

        public void setCoreCustomerContactType(int CoreCustomerContactType) {
            this.CoreCustomerContactType = CoreCustomerContactType;
        }

        @Expose
        @SerializedName("Value")
        private String Value;

        public String getValue() {
            return this.Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
