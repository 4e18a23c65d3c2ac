/*
 * Loads the customer's products for a list of package ids and reports the full Retrofit response,
 * or the error, to a CustomerProductsInterface. Unlike most sibling models, it uses
 * NetworkService.create, which takes only headers and the cache flag, instead of a
 * MobileApiInterface service on the session endpoint. The model is its own callback for
 * executeTask, so onTaskSuccess and onTaskFailed are the only paths back to the caller.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.customerProducts.RequestCustomerProducts;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CustomerProductsModel extends BaseModel<ResponseCustomerProducts> implements BaseModel.BaseModelInterface<ResponseCustomerProducts> {
    private CustomerProductsInterface customerProductsInterface;
    public CustomerProductsModel(CustomerProductsInterface customerProductsInterface) {
this.customerProductsInterface=customerProductsInterface;
    }


    /**
     * tag is a boxed Integer here, where most siblings take an int. The package id list becomes
     * the second argument of RequestCustomerProducts, and the first argument is always null.
     */
    public void getProducts(Integer tag, boolean useCache, HashMap<String, String> requestHeaders, ArrayList<Integer> customerProductPackagesId) {

        Call<ResponseCustomerProducts> call = NetworkService.create(requestHeaders,useCache).getCustomerProducts(new RequestCustomerProducts(null,customerProductPackagesId));
        executeTask(tag, call, this, ResponseCustomerProducts.class);

    }

    @Override
    public void onTaskSuccess(Call<ResponseCustomerProducts> call, retrofit2.Response<ResponseCustomerProducts> response) {
        // The whole Response is forwarded, so checking the status and reading the body are left to
        // the implementer.
        customerProductsInterface.onGetProductsSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        customerProductsInterface.onGetProductsFailed(errorMessage,error);
    }

    public interface CustomerProductsInterface{
        void onGetProductsSuccess(retrofit2.Response<ResponseCustomerProducts> response);
        void onGetProductsFailed(String errorMessage, ErrorObj error);
    }
}
