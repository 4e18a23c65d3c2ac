/*
 * Sends a CustomizeProductsRequest to the service at the session's project endpoint and reports
 * the boolean list response, or the error, to a listener. customizeProductsOrder builds the call
 * without headers and with the cache off. It then passes the call to executeTask with this model
 * as the callback, so onTaskSuccess and onTaskFailed are the only routes back to
 * customizeProductsListener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CustomizeProductsRequest;
import com.obledor.com.bt.network.objects.responses.GenericBooleanListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class CustomizeProductsModel extends BaseModel implements BaseModel.BaseModelInterface<GenericBooleanListResponse> {
    /**
     * Set only in the constructor; both callbacks dereference it.
     */
    private CustomizeProductsListener customizeProductsListener;

    public CustomizeProductsModel(CustomizeProductsListener customizeProductsListener) {
        this.customizeProductsListener = customizeProductsListener;
    }

    public interface CustomizeProductsListener {
        void onCustomizeProductsSuccess(GenericBooleanListResponse booleanListResponse);

        void onCustomizeProductsFailed(String errorMessage, ErrorObj error);
    }

    /**
     * The caller chooses neither headers nor caching here, unlike the read calls in sibling
     * models. The request object goes to customizeProducts unchanged.
     */
    public void customizeProductsOrder(int componentTag, CustomizeProductsRequest request) {
        Call<GenericBooleanListResponse> call =
                NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .customizeProducts(request);
        executeTask(componentTag, call, this, GenericBooleanListResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericBooleanListResponse> call, Response<GenericBooleanListResponse> response) {
        // Only the body is forwarded; the HTTP status and headers are dropped at this step.
        customizeProductsListener.onCustomizeProductsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        customizeProductsListener.onCustomizeProductsFailed(errorMessage, error);
    }
}
