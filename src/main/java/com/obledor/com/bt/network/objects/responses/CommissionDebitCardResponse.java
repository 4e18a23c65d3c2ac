/*
 * Models a reply that returns a card fee, a pickup date and a customer name plus a list of table
 * entries, all filled by Gson from the keys in @SerializedName. The response adds a single Result
 * to the shared ResponseObject data. Result holds the Success flag and Message, the scalar values
 * and the Items list. Each Items entry is a flat row of nine Strings. The outer class and both
 * nested classes implement Serializable.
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

public class CommissionDebitCardResponse extends ResponseObject implements Serializable {

    /**
     * Null until the constructor, setResult or Gson sets it; a reply without a Result key leaves
     * it null.
     */
    @SerializedName("Result")
    @Expose
    private Result result;

    /**
     * Passes the shared values to ResponseObject and keeps result as given. Gson builds instances
     * without this constructor, so it serves code that creates responses directly.
     */
    public CommissionDebitCardResponse(ErrorObj error, List<ApiMessages> apiMessages, MetaInfoObj metaInfo,
                                       String exceptionMessage, String operationID, ProgressObj progress, Boolean logout,
                                       String requestLabel, Result result) {
        super(error, apiMessages, metaInfo, exceptionMessage, operationID, progress, logout, requestLabel);
        this.result = result;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Flat record of Strings mapped one to one from JSON keys. ParentTableName and
     * ParentTableValue are held as plain text only, so any grouping of entries by parent is left
     * to the caller.
     */
    public static class Items implements Serializable {
        @SerializedName("ParentTableValue")
        @Expose
        private String parenttablevalue;
        @SerializedName("ParentTableName")
        @Expose
        private String parenttablename;
        @SerializedName("TableDescription")
        @Expose
        private String tabledescription;
        @SerializedName("TableName")
        @Expose
        private String tablename;
        @SerializedName("Display")
        @Expose
        private String display;
        @SerializedName("Description")
        @Expose
        private String description;
        /**
         * Stored per entry, so a list may mix languages; nothing here filters by it.
         */
        @SerializedName("Language")
        @Expose
        private String language;
        @SerializedName("EntityId")
        @Expose
        private String entityid;
        @SerializedName("Value")
        @Expose
        private String value;


        /**
         * All nine parameters are Strings, so swapping two still compiles and stores them in the
         * wrong fields. The order is parenttablevalue, parenttablename, tabledescription,
         * tablename, display, description, language, entityid, value.
         */
        public Items(String parenttablevalue, String parenttablename, String tabledescription, String tablename, String display, String description, String language, String entityid, String value) {
            this.parenttablevalue = parenttablevalue;
            this.parenttablename = parenttablename;
            this.tabledescription = tabledescription;
            this.tablename = tablename;
            this.display = display;
            this.description = description;
            this.language = language;
            this.entityid = entityid;
            this.value = value;
        }


        public String getParenttablevalue() {
            return parenttablevalue;
        }

        public void setParenttablevalue(String parenttablevalue) {
            this.parenttablevalue = parenttablevalue;
        }

        public String getParenttablename() {
            return parenttablename;
        }

        public void setParenttablename(String parenttablename) {
            this.parenttablename = parenttablename;
        }

        public String getTabledescription() {
            return tabledescription;
        }

        public void setTabledescription(String tabledescription) {
            this.tabledescription = tabledescription;
        }

        public String getTablename() {
            return tablename;
        }

        public void setTablename(String tablename) {
            this.tablename = tablename;
        }

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getEntityid() {
            return entityid;
        }

        public void setEntityid(String entityid) {
            this.entityid = entityid;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }

    /**
     * A reply missing any of these keys leaves items and the Strings null, success false and
     * cardfee 0.
     */
    public static class Result implements Serializable {

        @SerializedName("Items")
        @Expose
        private List<Items> items;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("Success")
        @Expose
        private boolean success;
        /**
         * Must be a whole number within int range, so a JSON value such as 12.5 fails
         * deserialization. An absent key yields 0, which cannot be told apart from a fee of zero.
         */
        @SerializedName("CardFee")
        @Expose
        private int cardfee;
        /**
         * Kept as the server's String, with no date parsing or format check.
         */
        @SerializedName("PickUpDate")
        @Expose
        private String pickupdate;
        @SerializedName("CustomerName")
        @Expose
        private String customername;

        public Result(List<Items> items, String message, boolean success, int cardfee, String pickupdate, String customername) {
            this.items = items;
            this.message = message;
            this.success = success;
            this.cardfee = cardfee;
            this.pickupdate = pickupdate;
            this.customername = customername;
        }

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public boolean getSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public int getCardfee() {
            return cardfee;
        }

        public void setCardfee(int cardfee) {
            this.cardfee = cardfee;
        }

        public String getPickupdate() {
            return pickupdate;
        }

        public void setPickupdate(String pickupdate) {
            this.pickupdate = pickupdate;
        }

        public String getCustomername() {
            return customername;
        }

        public void setCustomername(String customername) {
            this.customername = customername;
        }

    }

}
