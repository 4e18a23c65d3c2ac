/*
 * Submits a vignette purchase request and reports the transaction response or failure to an
 * optional listener. Failure handling calls the listener and then the base class. The success
 * override only calls the listener and does not call the base onTaskSuccess, so base success
 * handling does not run for purchases.
 */
package com.obledor.com.bt.network.models.vignettes;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.models.BaseModelClient;
import com.obledor.com.bt.network.objects.request.vignettes.VignettePurchaseRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The request carries the purchase data; the reply is a generic transaction response.
 */
public class VignettePurchaseModel extends BaseModelClient<VignettePurchaseRequest, GenericTransactionResponse> {

    private VignettePurchaseListener listener;

    /**
     * The parameter shadows the field, hence the this. prefix.
     */
    public VignettePurchaseModel(VignettePurchaseListener listener){
        this.listener = listener;
    }

    @Override
    protected Call<GenericTransactionResponse> getCall(MobileApiInterface apiInterface, VignettePurchaseRequest request) {
        // The request object is forwarded as given.
        return apiInterface.purchaseVignette(request);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // This is the only success handling in this class; no super call follows.
        if(listener != null)
            listener.onVignettePurchaseSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        if(listener != null)
            listener.onVignettePurchaseFailed(message, errorObj);
        super.onTaskFailed(message, errorObj);
    }

    public interface VignettePurchaseListener{

        /**
         * Receives the full transaction Response.
         */
        void onVignettePurchaseSuccess(Response<GenericTransactionResponse> response);
        void onVignettePurchaseFailed(String message, ErrorObj error);
    }
}
