/*
 * Requests the vignette country list without parameters and forwards the raw Retrofit response or
 * the failure details to an optional listener. Each callback notifies the listener first, then
 * delegates to the base class with unchanged arguments.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.vignette.VignetteCountriesResponse;

import retrofit2.Call;
import retrofit2.Response;

public class VignetteCountriesModel extends BaseModelClient<Void, VignetteCountriesResponse> {

    /**
     * Optional; with null, only the base handling runs.
     */
    private VignetteCountriesListener listener;

    public VignetteCountriesModel(VignetteCountriesListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<VignetteCountriesResponse> getCall(MobileApiInterface apiInterface, Void request) {
        // The request is Void and unused.
        return apiInterface.getVignetteCountries();
    }

    @Override
    public void onTaskSuccess(Call<VignetteCountriesResponse> call, Response<VignetteCountriesResponse> response) {
        // The listener gets the full Response rather than an unwrapped body.
        if(listener != null)
            listener.onCountriesSuccess(response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if(listener != null)
            listener.onCountriesFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    /**
     * Success delivers the Response; failure delivers the message and ErrorObj given to
     * onTaskFailed.
     */
    public interface VignetteCountriesListener{

        void onCountriesSuccess(Response<VignetteCountriesResponse> response);
        void onCountriesFailed(String message, ErrorObj error);
    }
}
