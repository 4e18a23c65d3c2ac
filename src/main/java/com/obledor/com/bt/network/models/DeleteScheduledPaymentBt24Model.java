/*
 * Deletes a scheduled payment with a DeleteScheduledPaymentBt24Request and reports the
 * GenericTransactionResponse, or the error, to a listener. deleteScheduledPaymentsBt24 wraps the
 * stored listener in an anonymous BaseModelInterface. It builds the call through
 * NetworkService.createCustomService and passes both to executeTask under the given component tag.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.DeleteScheduledPaymentBt24Request;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DeleteScheduledPaymentBt24Model extends BaseModel {
    /**
     * Captured through the anonymous callback, which reads it only when the task completes.
     */
    private DeleteScheduledPaymentBt24ModelListener modelListener;

    public interface DeleteScheduledPaymentBt24ModelListener {
        void onSuccess(Response<GenericTransactionResponse> response);

        void onFail(String errorMessage, ErrorObj error);
    }

    public DeleteScheduledPaymentBt24Model(DeleteScheduledPaymentBt24ModelListener listener) {
        modelListener = listener;
    }

    public void deleteScheduledPaymentsBt24(int componentTag,
                                            boolean useCache,
                                            HashMap<String, String> requestHeaders,
                                            DeleteScheduledPaymentBt24Request request) {
        // A fresh callback per call; it forwards the full Response on success and the message with
        // the ErrorObj on failure.
        BaseModel.BaseModelInterface<GenericTransactionResponse> listener = new BaseModel.BaseModelInterface<GenericTransactionResponse>() {
            @Override
            public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj error) {
                modelListener.onFail(errorMessage, error);
            }
        };

        // Unlike most sibling models, the endpoint argument is null rather than the session's
        // project endpoint. Headers and the cache flag come from the caller.
        Call<GenericTransactionResponse> call = NetworkService.createCustomService(requestHeaders, useCache, MobileApiInterface.class, null).deleteScheduledPaymentBt24(request);
        executeTask(componentTag, call, listener, GenericTransactionResponse.class);
    }
}
