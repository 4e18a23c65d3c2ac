/*
 * Saves a favourite vignette car from a request object and reports the generic item-list response
 * or failure to an optional listener. The listener is notified first on both paths, then the base
 * class receives the same arguments.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.vignettes.VignetteSaveFavoriteCarRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The request holds the car data to save; the reply is a generic item list.
 */
public class VignetteSaveFavoriteCarModel extends BaseModelClient<VignetteSaveFavoriteCarRequest, GenericItemListResponse> {

    /**
     * Optional; a null listener leaves only the base handling.
     */
    private VignetteSaveFavoriteCarListener listener;

    public VignetteSaveFavoriteCarModel(VignetteSaveFavoriteCarListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<GenericItemListResponse> getCall(MobileApiInterface apiInterface, VignetteSaveFavoriteCarRequest request) {
        // Sends the request object as passed in.
        return apiInterface.saveFavoriteVignetteCar(request);
    }

    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        // The raw Response is handed over before base handling runs.
        if(listener != null)
            listener.onVignetteSaveFavoriteCarSuccess(response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // The message and ErrorObj reach the listener unchanged.
        if(listener != null)
            listener.onVignetteSaveFavoriteCarFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    /**
     * Implemented by the caller to get the save result or the failure details.
     */
    public interface VignetteSaveFavoriteCarListener{

        void onVignetteSaveFavoriteCarSuccess(Response<GenericItemListResponse> response);
        void onVignetteSaveFavoriteCarFailed(String message, ErrorObj error);
    }
}
