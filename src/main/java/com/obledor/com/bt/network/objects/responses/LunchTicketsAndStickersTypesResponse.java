/*
 * Models a Gson-mapped reply whose "Result" key is a JSON array of type entries. Each entry is
 * read into a LunchTicketsAndStickersTypesResult holding the TableName, Display, Description,
 * Language and Value strings, and the response exposes the array as items. Unlike the loan and
 * message responses, it calls the five-argument ResponseObject constructor, which takes no log ids
 * and no progress object.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LunchTicketsAndStickersTypesResponse extends ResponseObject implements Serializable {

    @Expose
    @SerializedName("Result")
    private List<LunchTicketsAndStickersTypesResult> items;

    public LunchTicketsAndStickersTypesResponse(ErrorObj errorObj, List<ApiMessages> apiMessages, Boolean success, MetaInfoObj metaInfoObj, String userExtraInfo, List<LunchTicketsAndStickersTypesResult> items) {
        super(errorObj, apiMessages, success, metaInfoObj, userExtraInfo);
        this.items = items;
    }

    public List<LunchTicketsAndStickersTypesResult> getItems() {
        return items;
    }

    public void setItems(List<LunchTicketsAndStickersTypesResult> items) {
        this.items = items;
    }

    /**
     * The fields are public and capitalized, so callers may read them directly or through the
     * getters; both reach the same field. All five are strings, so Value is never parsed into a
     * number here.
     */
    public static class LunchTicketsAndStickersTypesResult {

        @Expose
        @SerializedName("TableName")
        public String TableName;

        @Expose
        @SerializedName("Display")
        public String Display;

        @Expose
        @SerializedName("Description")
        public String Description;

        @Expose
        @SerializedName("Language")
        public String Language;

        @Expose
        @SerializedName("Value")
        public String Value;

        public String getTableName() {
            return TableName;
        }

        /**
         * The parameter differs from the field only in case, so the bare assignment writes the
         * field without needing "this".
         */
        public void setTableName(String tableName) {
            TableName = tableName;
        }

        public String getDisplay() {
            return Display;
        }

        public void setDisplay(String display) {
            Display = display;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public String getLanguage() {
            return Language;
        }

        public void setLanguage(String language) {
            Language = language;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }
    }
}
