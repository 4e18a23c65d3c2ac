/*
 * Saves an issued vignette from a request object and reports the generic item-list response or
 * failure to an optional listener. Unlike the sibling models, both callbacks run the base class
 * handler first and notify the listener afterwards.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.vignettes.SaveIssuedVignetteRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The request describes the issued vignette; the reply is a generic item list.
 */
public class VignetteSaveIssuedModel extends BaseModelClient<SaveIssuedVignetteRequest, GenericItemListResponse> {

    /**
     * May be null; both callbacks check it.
     */
    private VignetteSaveIssuedListener listener;

    public VignetteSaveIssuedModel(VignetteSaveIssuedListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<GenericItemListResponse> getCall(MobileApiInterface apiInterface, SaveIssuedVignetteRequest request) {
        // The request is forwarded unchanged.
        return apiInterface.saveIssuedVignette(request);
    }

    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        // The base handling finishes before the listener sees the Response, the reverse of the
        // sibling models.
        super.onTaskSuccess(call, response);
        if(listener != null)
            listener.onVignetteSaveIssuedSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // The same base-first order applies on failure, so the listener runs after the base
        // failure handling.
        super.onTaskFailed(message, errorObj);
        if(listener != null)
            listener.onVignetteSaveIssuedFailed(message, errorObj);
    }

    /**
     * Implemented by the caller for the save result or the failure details.
     */
    public interface VignetteSaveIssuedListener{

        void onVignetteSaveIssuedSuccess(Response<GenericItemListResponse> response);
        void onVignetteSaveIssuedFailed(String message, ErrorObj error);
    }
}
