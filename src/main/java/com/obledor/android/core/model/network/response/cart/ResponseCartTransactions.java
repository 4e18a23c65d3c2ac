/*
 * Maps a Gson-parsed response whose "Result" object holds an "Items" array into a list of
 * CartTransactionItem. The outer class forwards the envelope values to ResponseObject, and the
 * nested class forwards extended properties to ResponseResultObject. Each class keeps one field of
 * its own. Callers walk getResult() then getItems(). An absent key at either level yields null,
 * and an empty array yields an empty list.
 */
package com.obledor.android.core.model.network.response.cart;

import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Transactions held in the customer's cart.
 */
public class ResponseCartTransactions extends ResponseObject implements Serializable {

    /**
     * This is the serialization version; altering it stops previously stored instances from
     * deserializing.
     */
    private static final long serialVersionUID = -3446506208310190852L;

    /**
     * The field is filled only from the exact key "Result" and is otherwise null.
     */
    @SerializedName("Result")
    private ResponseCartTransactionsResult result;

    /**
     * Gson never calls this constructor when parsing, because no no-arg constructor exists.
     */
    public ResponseCartTransactions(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCartTransactionsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCartTransactionsResult getResult() {
        return result;
    }

    public void setResult(ResponseCartTransactionsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseCartTransactions{" +
                "result=" + result +
                '}';
    }

    /**
     * The class is static, which lets Gson create it without an outer object.
     */
    public static class ResponseCartTransactionsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -2918453150824200616L;

        @SerializedName("Items")
        private List<CartTransactionItem> items;

        public ResponseCartTransactionsResult(List<ExtendedPropertie> extendedProperties, List<CartTransactionItem> items) {
            super(extendedProperties);
            this.items = items;
        }

        public List<CartTransactionItem> getItems() {
            // Returns the same list object that is stored, with no copy made.
            return items;
        }

        public void setItems(List<CartTransactionItem> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            // The list's own toString renders the items, and an empty ArrayList shows as
            // "items=[]".
            return "ResponseCartTransactionsResult{" +
                    "items=" + items +
                    '}';
        }
    }
}
