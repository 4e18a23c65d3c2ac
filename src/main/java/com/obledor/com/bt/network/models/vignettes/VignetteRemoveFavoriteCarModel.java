/*
 * Removes a favourite vignette car by sending a request object and relays the generic messages
 * response or failure to an optional listener. Each callback notifies the listener first, then the
 * base class handler, with the same arguments in both.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.vignettes.VignetteRemoveFavoriteCarRequest;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Request type is the removal request; response type is the generic messages response.
 */
public class VignetteRemoveFavoriteCarModel extends BaseModelClient<VignetteRemoveFavoriteCarRequest, MessagesGenericResponse> {

    /**
     * May be null; it is checked before each use.
     */
    private VignetteRemoveFavoriteCarListener listener;

    public VignetteRemoveFavoriteCarModel(VignetteRemoveFavoriteCarListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<MessagesGenericResponse> getCall(MobileApiInterface apiInterface, VignetteRemoveFavoriteCarRequest request) {
        // The request object goes to the API unchanged.
        return apiInterface.removeFavoriteVignetteCar(request);
    }

    @Override
    public void onTaskSuccess(Call<MessagesGenericResponse> call, Response<MessagesGenericResponse> response) {
        // The listener sees the Response before the base class handles it.
        if(listener != null)
            listener.onVignetteRemoveFavoriteCarSuccess(response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        // The failure message and ErrorObj pass through unchanged.
        if(listener != null)
            listener.onVignetteRemoveFavoriteCarFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    /**
     * Implemented by the caller for the two outcomes of a removal.
     */
    public interface VignetteRemoveFavoriteCarListener{

        void onVignetteRemoveFavoriteCarSuccess(Response<MessagesGenericResponse> response);
        void onVignetteRemoveFavoriteCarFailed(String message, ErrorObj error);
    }
}
