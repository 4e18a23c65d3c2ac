/*
 * Holds the products of the customer as returned by the server. The base envelope carries the
 * error, messages, success flag and meta info. "Result" maps to the nested result, whose
 * "ListCustomerProducts" array is read into an ArrayList of CustomerProduct. Callers read the list
 * through getResult().getListCustomerProducts(), checking for null at both steps.
 */
package com.obledor.android.core.model.network.response.customerProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Products (accounts, cards, deposits, loans) of the customer.
 */
public class ResponseCustomerProducts extends ResponseObject implements Serializable {

    /**
     * Serialized-form version. If it changes, instances written earlier fail to deserialize.
     */
    private static final long serialVersionUID = -4396851891038047005L;

    /**
     * Filled from "Result" by Gson. It is null when that key is missing.
     */
    @SerializedName("Result")
    private ResponseCustomerProductsResult result;

    public ResponseCustomerProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseCustomerProductsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseCustomerProductsResult getResult() {
        return result;
    }

    public void setResult(ResponseCustomerProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result is printed. The inherited status fields are left out.
        return "ResponseCustomerProducts{" +
                "result=" + result +
                '}';
    }

    public static class ResponseCustomerProductsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = 2638195279496479774L;

        /**
         * Typed as ArrayList rather than List, so Gson builds an ArrayList for the array, and the
         * getter and setter expose that concrete type. For a body with three items under
         * "ListCustomerProducts", this list holds three products in array order.
         */
        @SerializedName("ListCustomerProducts")
        private ArrayList<CustomerProduct> listCustomerProducts;

        /**
         * Stores the given ArrayList itself. A caller that keeps and edits it changes this result
         * too.
         */
        public ResponseCustomerProductsResult(List<ExtendedPropertie> extendedProperties, ArrayList<CustomerProduct> listCustomerProducts) {
            super(extendedProperties);
            this.listCustomerProducts = listCustomerProducts;
        }

        public ArrayList<CustomerProduct> getListCustomerProducts() {
            return listCustomerProducts;
        }

        public void setListCustomerProducts(ArrayList<CustomerProduct> listCustomerProducts) {
            this.listCustomerProducts = listCustomerProducts;
        }

        @Override
        public String toString() {
            // Prints the whole product list, which can be long for customers with many products.
            return "ResponseCustomerProductsResult{" +
                    "listCustomerProducts=" + listCustomerProducts +
                    '}';
        }
    }
}
