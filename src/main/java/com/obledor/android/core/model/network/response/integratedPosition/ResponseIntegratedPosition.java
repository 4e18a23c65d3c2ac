/*
 * Models the position response. The outer class passes the shared envelope fields (error,
 * messages, success flag, meta info, message) up to ResponseObject and keeps only the "Result"
 * object. The nested result adds the holder name, default currency, values list and product groups
 * on top of the extended properties from ResponseResultObject. Gson maps each field by its
 * @SerializedName key, so the outer object is read first and its "Result" member becomes the
 * nested instance.
 */
package com.obledor.android.core.model.network.response.integratedPosition;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.integratedPosition.GroupObj;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Overall position of the customer: totals and product groups.
 */
public class ResponseIntegratedPosition extends ResponseObject implements Serializable {

    /**
     * Changing this number makes instances serialized with the old one fail to read back with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8197086049270421340L;

    /**
     * Null when the JSON has no "Result" key, so callers check it before reading any position
     * data.
     */
    @SerializedName("Result")
    private ResponseIntegratedPositionResult result;

    public ResponseIntegratedPosition(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseIntegratedPositionResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseIntegratedPositionResult getResult() {
        return result;
    }

    public void setResult(ResponseIntegratedPositionResult result) {
        this.result = result;
    }

    /**
     * Prints only the result; the envelope fields kept by ResponseObject do not appear.
     */
    @Override
    public String toString() {
        return "ResponseIntegratedPosition{" +
                "result=" + result +
                '}';
    }

    public static class ResponseIntegratedPositionResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6014014304734043143L;

        @SerializedName("FirstHolderName")
        private String firstHolderName;

        @SerializedName("DefaultCurrency")
        private String defaultCurrency;

        /**
         * Java serialization of this result also writes each Value and GroupObj, so those types
         * must be Serializable or writing it throws NotSerializableException.
         */
        @SerializedName("Values")
        private List<Value> values;

        @SerializedName("Groups")
        private List<GroupObj> groups;

        /**
         * Calls super first so extendedProperties is set by ResponseResultObject; the remaining
         * arguments are stored as given, nulls included.
         */
        public ResponseIntegratedPositionResult(List<ExtendedPropertie> extendedProperties, String firstHolderName, String defaultCurrency, List<Value> values, List<GroupObj> groups) {
            super(extendedProperties);
            this.firstHolderName = firstHolderName;
            this.defaultCurrency = defaultCurrency;
            this.values = values;
            this.groups = groups;
        }

        public String getFirstHolderName() {
            return firstHolderName;
        }

        public String getDefaultCurrency() {
            return defaultCurrency;
        }

        /**
         * Both list getters return the stored list itself, so changes made by a caller are seen by
         * this object too.
         */
        public List<Value> getValues() {
            return values;
        }

        public List<GroupObj> getGroups() {
            return groups;
        }

        public void setFirstHolderName(String firstHolderName) {
            this.firstHolderName = firstHolderName;
        }

        public void setDefaultCurrency(String defaultCurrency) {
            this.defaultCurrency = defaultCurrency;
        }

        public void setValues(List<Value> values) {
            this.values = values;
        }

        public void setGroups(List<GroupObj> groups) {
            this.groups = groups;
        }

        /**
         * extendedProperties from the superclass is left out of this text.
         */
        @Override
        public String toString() {
            return "ResponseIntegratedPositionResult{" +
                    "firstHolderName='" + firstHolderName + '\'' +
                    ", defaultCurrency='" + defaultCurrency + '\'' +
                    ", values=" + values +
                    ", groups=" + groups +
                    '}';
        }
    }
}
