/*
 * Fetches vignette availabilities with a parameterless API call and relays the outcome to an
 * optional listener. getCall supplies the Retrofit call, and each outcome override notifies the
 * listener first, then passes the same arguments to the base class handler.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteAvailabilitiesResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The request type is Void, so callers provide no request data.
 */
public class VignetteAvailabilitiesModel extends BaseModelClient<Void, VignetteAvailabilitiesResponse> {

    /**
     * May be null; both callbacks check it, so a model built with null still runs the base
     * handling.
     */
    private VignetteAvailabilitiesListener listener;

    public VignetteAvailabilitiesModel(VignetteAvailabilitiesListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<VignetteAvailabilitiesResponse> getCall(MobileApiInterface apiInterface, Void request) {
        // The request argument is not used.
        return apiInterface.getVignetteAvailabilities();
    }

    @Override
    public void onTaskSuccess(Call<VignetteAvailabilitiesResponse> call, Response<VignetteAvailabilitiesResponse> response) {
        // The whole Response is passed on, so the listener reads status and body itself.
        if(listener != null)
            listener.onGetAvailabilitySuccess(response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if(listener != null)
            listener.onGetAvailabilityFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    /**
     * Implemented by the caller to receive either the raw response or the failure message and
     * error object.
     */
    public interface VignetteAvailabilitiesListener{

        void onGetAvailabilitySuccess(Response<VignetteAvailabilitiesResponse> response);
        void onGetAvailabilityFailed(String message, ErrorObj error);
    }
}
