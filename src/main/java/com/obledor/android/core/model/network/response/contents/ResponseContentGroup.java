/*
 * Wraps a reply that carries many content entries at once. The base envelope holds the status
 * data. "Result" maps to the nested group result, whose "Content" array is read into an ArrayList
 * of ResponseContent.ResponseContentResult. Because that nested type is reused, a single entry and
 * an entry inside a group have the same shape, and code built for one can handle the other.
 */
package com.obledor.android.core.model.network.response.contents;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * All the content entries of one module or page.
 */
public class ResponseContentGroup extends ResponseObject implements Serializable {

    /**
     * Serialized-form version of the outer type. Changing it makes older serialized copies
     * unreadable.
     */
    private static final long serialVersionUID = -6358141198031067116L;

    /**
     * Gson maps "Result" here. A missing key leaves it null, so getResult() needs a null check
     * before getContent().
     */
    @SerializedName("Result")
    private ResponseContentGroupResult result;

    public ResponseContentGroup(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseContentGroupResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseContentGroupResult getResult() {
        return result;
    }

    public void setResult(ResponseContentGroupResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Prints only the result part, not the inherited status fields.
        return "ResponseContentGroup{" +
                "result=" + result +
                '}';
    }

    public static class ResponseContentGroupResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 5494931630456744163L;

        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList for the "Content"
         * array. For a body such as {"Result":{"Content":[{...},{...}]}}, this list holds two
         * entries in array order.
         */
        @SerializedName("Content")
        private ArrayList<ResponseContent.ResponseContentResult> content;

        public ResponseContentGroupResult(List<ExtendedPropertie> extendedProperties, ArrayList<ResponseContent.ResponseContentResult> content) {
            super(extendedProperties);
            this.content = content;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this result. An empty array gives an empty list, and a missing key gives null.
         */
        public ArrayList<ResponseContent.ResponseContentResult> getContent() {
            return content;
        }

        public void setContent(ArrayList<ResponseContent.ResponseContentResult> content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "ResponseContentGroupResult{" +
                    "content=" + content +
                    '}';
        }
    }
}
