/*
 * Lists the saving products to show with their images. The outer class passes the shared envelope
 * fields to ResponseObject and keeps one nested result. That result holds a list of SavingProduct
 * entries next to the extended properties in ResponseResultObject. Gson fills the list from the
 * SavingProducts key and the result from Result. How an image is kept inside a SavingProduct is
 * left to that class; nothing here reads or loads it.
 */
package com.obledor.android.core.model.network.response.savingProducts;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.savingProducts.SavingProduct;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Saving products with their images.
 */
public class ResponseSavingProductsImage extends ResponseObject implements Serializable {

    private static final long serialVersionUID = 2078239138994042182L;

    /**
     * May be null, as the constructor and setter accept null.
     */
    @SerializedName("Result")
    private ResponseSavingProductsImageResult result;

    public ResponseSavingProductsImage(ErrorObj error, List<ApiMessages> messages, Boolean success, MetaInfoObj metaInfo, String message, ResponseSavingProductsImageResult result) {
        super(error, messages, success, metaInfo, message);
        this.result = result;
    }

    public ResponseSavingProductsImageResult getResult() {
        return result;
    }

    public void setResult(ResponseSavingProductsImageResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSavingProductsImage{" +
                "result=" + result +
                '}';
    }

    public static class ResponseSavingProductsImageResult extends ResponseResultObject implements Serializable {

        private static final long serialVersionUID = -6839660544242753184L;

        /**
         * Returned by reference, so sorting or filtering the list obtained from the getter changes
         * this result too.
         */
        @SerializedName("SavingProducts")
        private List<SavingProduct> savingProducts;

        /**
         * Stores the list as given, null or empty included.
         */
        public ResponseSavingProductsImageResult(List<ExtendedPropertie> extendedProperties, List<SavingProduct> savingProducts) {
            super(extendedProperties);
            this.savingProducts = savingProducts;
        }

        public List<SavingProduct> getSavingProducts() {
            return savingProducts;
        }

        public void setSavingProducts(List<SavingProduct> savingProducts) {
            this.savingProducts = savingProducts;
        }

        @Override
        public String toString() {
            // Prints every SavingProduct through its own toString, so the output grows with the
            // list.
            return "ResponseSavingProductsImageResult{" +
                    "savingProducts=" + savingProducts +
                    '}';
        }
    }
}
