/*
 * Fetches the saving products image data and reports it to a SavingProductsListener.
 * getSavingProducts sends an empty request carrying the input's extended properties. It uses the
 * caller's headers merged with the input's custom extra headers, runs the call through
 * executeTask, and forwards both outcomes unchanged.
 */
package com.obledor.android.core.features.models.savingProducts;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.savingProducts.ResponseSavingProductsImage;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SavingProductsModel extends BaseModel {
    private SavingProductsListener listener;

    /**
     * This field is reassigned on every getSavingProducts call. A call already started keeps the
     * callback it was given, since executeTask received that object before the next reassignment.
     */
    private BaseModelInterface<ResponseSavingProductsImage> callback;

    public SavingProductsModel(SavingProductsListener listener) {
        this.listener = listener;
    }

    public void getSavingProducts(boolean useCache, HashMap<String, String> headers, BaseInput input) {
        callback = new BaseModelInterface<ResponseSavingProductsImage>() {
            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                listener.onGetSavingProductsFailed(errorMessage, error);
            }

            @Override
            public void onTaskSuccess(Call<ResponseSavingProductsImage> call, Response<ResponseSavingProductsImage> response) {
                listener.onGetSavingProductsSuccess(response);
            }

        };

        // The input is read without a null check, for its extended properties here and then for
        // its headers and component tag.
        RequestEmpty request = new RequestEmpty(input.getExtendedProperties());
        Call<ResponseSavingProductsImage> call = NetworkService.create(mergeMaps(headers, input.getCustomExtraHeaders()), useCache).getSavingProductsImage(request);
        executeTask(input.getComponentTag(), call, callback, ResponseSavingProductsImage.class);
    }

    public interface SavingProductsListener {
        void onGetSavingProductsSuccess(Response<ResponseSavingProductsImage> response);

        void onGetSavingProductsFailed(String errorMessage, ErrorObj error);
    }
}
