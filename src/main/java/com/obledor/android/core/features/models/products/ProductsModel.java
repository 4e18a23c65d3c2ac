/*
 * Fetches the customer's products, limited to the product types named in the input, and reports
 * the result to a listener. getProducts stores a new callback in a field, builds the request,
 * merges the headers and passes the call and callback to executeTask. Success and failure are
 * forwarded unchanged to the listener given at construction.
 */
package com.obledor.android.core.features.models.products;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ProductsModel extends BaseModel {

    private ProductsListener listener;

    /**
     * Replaced on every getProducts call; a request already started keeps the callback instance it
     * was given, and all of them forward to the same listener.
     */
    private BaseModel.BaseModelInterface<ResponseCustomerProducts> productsCallback;

    public ProductsModel(ProductsListener listener) {
        super();
        this.listener = listener;
    }

    public void getProducts(boolean useCache, HashMap<String, String> customExtraHeaders,
                            ProductsInput customInput) {

        productsCallback = new BaseModel.BaseModelInterface<ResponseCustomerProducts>() {


            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onGetProductsFailed(errorMessage, error);
            }


            @Override
            public void onTaskSuccess(Call<ResponseCustomerProducts> call, Response<ResponseCustomerProducts> response) {
                listener.onGetProductsSuccess(response);
            }
        };
        // The body carries only the extended properties and the requested product types.
        RequestCustomerProducts body = new RequestCustomerProducts(customInput.getExtendedProperties(), customInput.getProductsTypes());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseCustomerProducts> call = NetworkService.create(mergedCustomHeaders, useCache).getCustomerProducts(body);
        // The callback argument is the field's value at this moment, so a later reassignment does
        // not change where this request reports.
        executeTask(customInput.getComponentTag(), call, productsCallback,
                ResponseCustomerProducts.class);
    }

    public interface ProductsListener {
        void onGetProductsSuccess(Response<ResponseCustomerProducts> bodyResponse);

        void onGetProductsFailed(String errorMessage, ErrorObj errorObj);
    }
}
