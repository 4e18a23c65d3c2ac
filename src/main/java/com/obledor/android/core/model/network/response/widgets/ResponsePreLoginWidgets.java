/*
 * Models the answer that lists widgets for use before login as Gson reads it. ResponseObject holds
 * the common response fields, and the "Result" key maps to a nested result whose "Widgets" array
 * becomes a list of PreLoginWidgets. Callers read getResult().getWidgets().
 */
package com.obledor.android.core.model.network.response.widgets;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Widgets shown before login.
 */
public class ResponsePreLoginWidgets extends ResponseObject implements Serializable {

    /**
     * Java serialization compares this on read, so altering it breaks loading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = -4127518720885310615L;

    /**
     * Null when the body has no "Result" key, so guard it before calling getWidgets().
     */
    @SerializedName("Result")
    private ResponsePreLoginWidgetsResult result;

    public ResponsePreLoginWidgets(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePreLoginWidgetsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePreLoginWidgetsResult getResult() {
        return result;
    }

    public void setResult(ResponsePreLoginWidgetsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponsePreLoginWidgets{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePreLoginWidgetsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 7399759588182567265L;

        /**
         * For {"Widgets":[w1,w2,w3]} this holds three PreLoginWidgets in that order; a missing key
         * leaves null.
         */
        @SerializedName("Widgets")
        private List<PreLoginWidgets> widgets;

        /**
         * Passes the extended properties to ResponseResultObject and stores the widget list
         * reference without copying it.
         */
        public ResponsePreLoginWidgetsResult(List<ExtendedPropertie> extendedProperties, List<PreLoginWidgets> widgets) {
            super(extendedProperties);
            this.widgets = widgets;
        }

        public List<PreLoginWidgets> getWidgets() {
            return widgets;
        }

        public void setWidgets(List<PreLoginWidgets> widgets) {
            this.widgets = widgets;
        }

        @Override
        public String toString() {
            // Only the widget list is printed.
            return "ResponsePreLoginWidgetsResult{" +
                    "widgets=" + widgets +
                    '}';
        }
    }
}
