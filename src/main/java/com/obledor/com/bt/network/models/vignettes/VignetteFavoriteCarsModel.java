/*
 * Loads favourite cars for vignettes, keyed by a String request value passed straight to the API.
 * Results go to an optional listener first, then to the base class callbacks, which receive the
 * same call, response, message and error.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteFavoriteCarsResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses a String request type, unlike the Void-typed fetch models.
 */
public class VignetteFavoriteCarsModel extends BaseModelClient<String, VignetteFavoriteCarsResponse> {

    /**
     * May be null; it is checked in both callbacks.
     */
    private VignetteFavoriteCarsListener listener;

    public VignetteFavoriteCarsModel(VignetteFavoriteCarsListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<VignetteFavoriteCarsResponse> getCall(MobileApiInterface apiInterface, String request) {
        // The String is forwarded unchanged, with no check for null or empty here.
        return apiInterface.getFavoriteCars(request);
    }

    @Override
    public void onTaskSuccess(Call<VignetteFavoriteCarsResponse> call, Response<VignetteFavoriteCarsResponse> response) {
        // The listener receives the unmodified Response and must unwrap the body itself.
        if(listener != null)
            listener.onGetVignetteFavoriteCarsSuccess(response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if(listener != null)
            listener.onGetVignetteFavoriteCarsFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    public interface VignetteFavoriteCarsListener{

        /**
         * Implemented by the caller to get the response or the failure details.
         */
        void onGetVignetteFavoriteCarsSuccess(Response<VignetteFavoriteCarsResponse> response);
        void onGetVignetteFavoriteCarsFailed(String message, ErrorObj error);
    }
}
