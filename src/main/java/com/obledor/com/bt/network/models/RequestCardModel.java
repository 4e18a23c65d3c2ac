/*
 * Sends a card request and relays the generic transaction result to a listener. requestCard builds
 * the Retrofit call with caller-supplied headers against the session's project endpoint. It then
 * runs the call through BaseModel.executeTask with this model as the callback, and onTaskSuccess
 * and onTaskFailed forward the body or the raw error pair to the listener unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.RequestCardRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class RequestCardModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    public interface RequestCardListener {
        void onRequestCardSuccess(GenericTransactionResponse response);

        void onRequestCardFailed(String errorMessage, ErrorObj errorObj);
    }

    public RequestCardListener listener;

    public RequestCardModel(RequestCardListener listener) {
        this.listener = listener;
    }

    /**
     * headers goes to createCustomService as given, and the request object is the only payload of
     * the call.
     */
    public void requestCard(int tag, boolean useCache, HashMap<String, String> headers, RequestCardRequest request) {
        Call<GenericTransactionResponse> cardManagementResponseCall =
                NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                        .requestCard(request);
        executeTask(tag, cardManagementResponseCall, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        listener.onRequestCardSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The message and the ErrorObj are both passed through untouched, so any formatting for
        // display is left to the listener.
        listener.onRequestCardFailed(errorMessage, errorObj);
    }
}
