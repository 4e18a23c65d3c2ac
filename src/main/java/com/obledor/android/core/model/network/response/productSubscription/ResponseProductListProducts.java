/*
 * Maps the list of subscribable products. The outer class passes the shared envelope fields to
 * ResponseObject and keeps one nested result. That result holds the product list and a total count
 * next to the extended properties in ResponseResultObject. Gson fills the fields from the keys
 * named in SerializedName. The outer getter is named getProducts but returns the nested result, so
 * reaching the list takes two calls, getProducts().getProducts().
 */
package com.obledor.android.core.model.network.response.productSubscription;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.productSubscription.Product;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Products that can be subscribed to.
 */
public class ResponseProductListProducts extends ResponseObject implements Serializable {

    private static final long serialVersionUID = -7456998208228025488L;

    /**
     * The field is named products but holds the whole Result object, not the list itself.
     */
    @SerializedName("Result")
    private ResponseProductListProductsResult products;

    public ResponseProductListProducts(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseProductListProductsResult products) {
        super(error, messages, success, metaInfo, message);
        this.products = products;
    }

    public ResponseProductListProductsResult getProducts() {
        return products;
    }

    public void setProducts(ResponseProductListProductsResult products) {
        this.products = products;
    }

    @Override
    public String toString() {
        return "ResponseProductListProducts{" +
                "products=" + products +
                '}';
    }

    public static class ResponseProductListProductsResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -4799881024901792195L;

        /**
         * The list is stored and returned by reference, so changes made through the getter show in
         * this object.
         */
        @SerializedName("Products")
        private List<Product> products;

        /**
         * Kept apart from the list size. Nothing here ties the two, so a count of 40 can come with
         * a list of 10 entries.
         */
        @SerializedName("TotalElements")
        private Integer totalElements;

        /**
         * Stores both values as given; null is accepted for each.
         */
        public ResponseProductListProductsResult(List<ExtendedPropertie> extendedProperties, List<Product> products, Integer totalElements) {
            super(extendedProperties);
            this.products = products;
            this.totalElements = totalElements;
        }

        public List<Product> getProducts() {
            return products;
        }

        public Integer getTotalElements() {
            return totalElements;
        }

        public void setProducts(List<Product> products) {
            this.products = products;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }

        @Override
        public String toString() {
            return "ResponseProductListProductsResult{" +
                    "products=" + products +
                    ", totalElements=" + totalElements +
                    '}';
        }
    }
}
