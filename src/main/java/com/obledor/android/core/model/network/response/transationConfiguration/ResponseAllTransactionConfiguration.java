/*
 * Models the answer that lists transaction configuration as Gson reads it. ResponseObject holds
 * the common response fields, and the "Result" key maps to a nested result whose "Items" array
 * becomes a list of TransactionConfigurationItem. Callers reach the entries through
 * getResult().getItems().
 */
package com.obledor.android.core.model.network.response.transationConfiguration;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration of every transaction.
 */
public class ResponseAllTransactionConfiguration extends ResponseObject implements Serializable {

    /**
     * Java serialization checks this on read, so altering it breaks loading of previously
     * serialized instances.
     */
    private static final long serialVersionUID = 3220164042153513384L;

    /**
     * Null if the body has no "Result" key, so check it before calling getItems().
     */
    @SerializedName("Result")
    private ResponseAllTransactionConfigurationResult result;

    public ResponseAllTransactionConfiguration(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseAllTransactionConfigurationResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseAllTransactionConfigurationResult getResult() {
        return result;
    }

    public void setResult(ResponseAllTransactionConfigurationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseAllTransactionConfiguration{" +
                "result=" + result +
                '}';
    }

    public static class ResponseAllTransactionConfigurationResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -1972058802415724977L;

        /**
         * Holds one element per entry in the "Items" array, in the order sent; an absent key
         * leaves null rather than an empty list.
         */
        @SerializedName("Items")
        private List<TransactionConfigurationItem> items;

        /**
         * Hands the extended properties to ResponseResultObject and keeps the list reference
         * given, so later changes to that list show here too.
         */
        public ResponseAllTransactionConfigurationResult(List<ExtendedPropertie> extendedProperties, List<TransactionConfigurationItem> items) {
            super(extendedProperties);
            this.items = items;
        }

        public List<TransactionConfigurationItem> getItems() {
            return items;
        }

        public void setItems(List<TransactionConfigurationItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // Prints only the items, not the inherited extended properties.
            return "ResponseAllTransactionConfigurationResult{" +
                    "items=" + items +
                    '}';
        }
    }
}
