/*
 * Models a JSON reply whose "Result" object holds a "Products" list of PaymentEntityProduct items,
 * along with the common reply fields the constructor passes to ResponseObject. The nested result
 * class keeps the list beside the extended properties held by ResponseResultObject. Callers get
 * the list with getResult().getProducts(). Gson fills the fields from the keys named in their
 * @SerializedName annotations.
 */
package com.obledor.android.core.model.network.response.payments;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.payments.PaymentEntityProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Products an entity offers.
 */
public class ResponsePaymentEntitiesProducts extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 259117168098500687L;

    /**
     * Null if the reply carries no "Result" key.
     */
    @SerializedName("Result")
    private ResponsePaymentEntitiesProductsResult result;

    public ResponsePaymentEntitiesProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponsePaymentEntitiesProductsResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponsePaymentEntitiesProductsResult getResult() {
        return result;
    }

    public void setResult(ResponsePaymentEntitiesProductsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Only the result appears in this text, not the inherited reply fields.
        return "ResponsePaymentEntitiesProducts{" +
                "result=" + result +
                '}';
    }

    public static class ResponsePaymentEntitiesProductsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -9096160587869810553L;

        /**
         * A missing "Products" key gives null, while an empty JSON array gives an empty list; code
         * that shows the products handles both.
         */
        @SerializedName("Products")
        private List<PaymentEntityProduct> products;

        public ResponsePaymentEntitiesProductsResult(List<ExtendedPropertie> extendedProperties, List<PaymentEntityProduct> products) {
            super(extendedProperties);
            // The list is kept by reference, so the caller and getProducts share one list.
            this.products = products;
        }

        public List<PaymentEntityProduct> getProducts() {
            return products;
        }

        public void setProducts(List<PaymentEntityProduct> products) {
            this.products = products;
        }

        @Override
        public String toString() {
            return "ResponsePaymentEntitiesProductsResult{" +
                    "products=" + products +
                    '}';
        }
    }
}
