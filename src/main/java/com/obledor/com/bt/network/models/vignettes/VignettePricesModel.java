/*
 * Fetches vignette prices with a parameterless call and reports the result to an optional
 * listener. Each outcome is sent to the listener first and then to the matching base class handler
 * with identical arguments.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.responses.vignette.VignettePricesResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Void request type means nothing is sent with the call.
 */
public class VignettePricesModel extends BaseModelClient<Void, VignettePricesResponse> {

    /**
     * Optional; a null value leaves only the base handling.
     */
    private VignettePricesListener listener;

    public VignettePricesModel(VignettePricesListener modelListener){
        listener = modelListener;
    }

    @Override
    protected Call<VignettePricesResponse> getCall(MobileApiInterface apiInterface, Void request) {
        // The request argument is ignored.
        return apiInterface.getVignettePrices();
    }

    @Override
    public void onTaskSuccess(Call<VignettePricesResponse> call, Response<VignettePricesResponse> response) {
        // Passes the raw Response, so reading the body is up to the listener.
        if(listener != null)
            listener.onGetPricesSuccess(response);
        super.onTaskSuccess(call, response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if(listener != null)
            listener.onGetPricesFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    /**
     * Implemented by the caller to get the Response or the message and ErrorObj.
     */
    public interface VignettePricesListener{

        void onGetPricesSuccess(Response<VignettePricesResponse> response);
        void onGetPricesFailed(String message, ErrorObj error);
    }
}
