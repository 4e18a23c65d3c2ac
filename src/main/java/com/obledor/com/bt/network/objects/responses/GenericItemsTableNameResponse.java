/*
 * Maps a response whose "Result" holds a "Count" and a list of "GenericItems", each a row of
 * strings describing a table entry: its value, its description, its table and its parent table.
 * The constructor sets only the envelope; Gson or `setResult` supplies the payload.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike its siblings, neither this class nor its nested classes implement Serializable.
 */
public class GenericItemsTableNameResponse extends ResponseObject {

    @Expose
    @SerializedName("Result")
    private ResultEntity result;

    /**
     * Leaves `result` null, so code that builds this by hand must call `setResult` before reading
     * the items.
     */
    public GenericItemsTableNameResponse(ErrorObj error, List<ApiMessages> messages, MetaInfoObj metaInfo, String operationId, String nextSecurityToken, ProgressObj progress, Boolean refreshAccounts, String status) {
        super(error, messages, metaInfo, operationId, nextSecurityToken, progress, refreshAccounts, status);
    }

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Holds the count and the list as two independent fields; nothing keeps `count` equal to the
     * list size.
     */
    public static class ResultEntity {
        /**
         * Taken from "Count" as sent and defaults to 0 when the key is missing, even if
         * "GenericItems" is not empty; use the list size when the exact number of rows matters.
         */
        @Expose
        @SerializedName("Count")
        private int count;
        /**
         * Null when "GenericItems" is absent, so callers must check before iterating.
         */
        @Expose
        @SerializedName("GenericItems")
        private List<GenericItemsEntity> genericitems;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<GenericItemsEntity> getGenericitems() {
            return genericitems;
        }

        public void setGenericitems(List<GenericItemsEntity> genericitems) {
            this.genericitems = genericitems;
        }
    }

    /**
     * One table row; every field is a String, including "EntityId" and "Value", so numeric ids
     * arrive unparsed.
     */
    public static class GenericItemsEntity {
        /**
         * The parent fields come from "ParentTableValue" and "ParentTableName"; they stay null for
         * rows the server sends without them.
         */
        @Expose
        @SerializedName("ParentTableValue")
        private String parenttablevalue;
        @Expose
        @SerializedName("ParentTableName")
        private String parenttablename;
        @Expose
        @SerializedName("Display")
        private String display;
        @Expose
        @SerializedName("TableDescription")
        private String tabledescription;
        @Expose
        @SerializedName("TableName")
        private String tablename;
        @Expose
        @SerializedName("Description")
        private String description;
        @Expose
        @SerializedName("Language")
        private String language;
        @Expose
        @SerializedName("EntityId")
        private String entityid;
        @Expose
        @SerializedName("Value")
        private String value;

        /**
         * Sets only description, value and table name; the other six fields stay null, so a row
         * built this way has no display text, language, entity id or parent data.
         */
        public GenericItemsEntity(String description, String value, String tableName) {
            this.description = description;
            this.value = value;
            this.tablename = tableName;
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

        /**
         * Display text comes from "Display" and is separate from `description`; either one can be
         * null on its own.
         */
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

        /**
         * Every setter overwrites its field with no validation, so null or empty strings are
         * stored as given.
         */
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
}
