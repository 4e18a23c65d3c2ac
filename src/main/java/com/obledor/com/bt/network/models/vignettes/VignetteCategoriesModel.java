/*
 * Fetches vignette car categories and hands the unwrapped item list to an optional listener.
 * Unlike the sibling models, success delivers items rather than the Response. Both callbacks
 * notify the listener before the base class handler runs.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCarCategoriesResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Void request type means the call takes no parameters.
 */
public class VignetteCategoriesModel extends BaseModelClient<Void, VignetteCarCategoriesResponse> {

    /**
     * Null is allowed; both callbacks then skip the listener.
     */
    private VignetteCategoriesListener listener;

    public VignetteCategoriesModel(VignetteCategoriesListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<VignetteCarCategoriesResponse> getCall(MobileApiInterface apiInterface, Void request) {
        return apiInterface.getCarCategories();
    }

    @Override
    public void onTaskSuccess(Call<VignetteCarCategoriesResponse> call, Response<VignetteCarCategoriesResponse> response) {
        // The chain dereferences body() and getResult(), so a null body or result throws here,
        // before the base onTaskSuccess is reached.
        if(listener != null)
            listener.onGetCategoriesSuccess(response.body().getResult().getItems());
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if(listener != null)
            listener.onGetCategoriesFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    public interface VignetteCategoriesListener{

        /**
         * Receives only the items, so the listener cannot see response status or headers.
         */
        void onGetCategoriesSuccess(List<VignetteCarCategoriesResponse.Item> items);
        void onGetCategoriesFailed(String message, ErrorObj error);
    }
}
