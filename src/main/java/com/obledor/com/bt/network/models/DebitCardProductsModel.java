/*
 * Fetches debit card products for a card id and currency. It forwards the full Response, or the
 * failure message and ErrorObj, to a DebitCardProductsListener. getDebitCardProducts builds the
 * request, sends it through the service at the session's project endpoint with caller-supplied
 * headers and cache flag, and hands it to executeTask with this model as the callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.DebitCardProductsRequest;
import com.obledor.com.bt.network.objects.responses.DebitCardProductsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class DebitCardProductsModel extends BaseModel implements BaseModel.BaseModelInterface<DebitCardProductsResponse> {
    private DebitCardProductsListener listener;

    public DebitCardProductsModel(DebitCardProductsListener listener) {
        this.listener = listener;
    }

    public interface DebitCardProductsListener {
        void onGetDebitCardProductsSuccess(Response<DebitCardProductsResponse> response);

        void onGetDebitCardProductsFailed(String errorMessage, ErrorObj error);
    }

    public void getDebitCardProducts(int componentTag, boolean useCache, HashMap<String, String> requestHeaders, String cardId, String currency) {
        // The request's argument order differs from this method's: null first, then currency, then
        // cardId. Because both are Strings, swapping cardId and currency here would still compile
        // and would send each value in the other's field.
        Call<DebitCardProductsResponse> call = NetworkService.createCustomService(requestHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getDebitCardProducts(new DebitCardProductsRequest(null, currency, cardId));
        executeTask(componentTag, call, this, DebitCardProductsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<DebitCardProductsResponse> call, Response<DebitCardProductsResponse> response) {
        // The full Response is passed on, so status checks happen in the listener.
        listener.onGetDebitCardProductsSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj error) {
        listener.onGetDebitCardProductsFailed(errorMessage, error);
    }
}
