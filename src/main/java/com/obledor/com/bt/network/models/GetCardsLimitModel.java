/*
 * Fetches card limits and forwards the result to a listener. The class is typed as a BaseModel of
 * CardLimitsResponse and is its own callback. getCardLimits starts the task with this, and the two
 * overrides pass the full response or the error straight on.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CardLimitsRequest;
import com.obledor.com.bt.network.objects.responses.CardLimitsResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GetCardsLimitModel extends BaseModel<CardLimitsResponse> implements BaseModel.BaseModelInterface<CardLimitsResponse> {


    /**
     * Set once by the constructor and read only by the two callbacks, which need it to be
     * non-null.
     */
    private GetCardLimitsListener listener;

    public GetCardsLimitModel(GetCardLimitsListener listener) {
        this.listener = listener;
    }

    /**
     * requiredID becomes the task id, and useCache goes to the service. The session's
     * project endpoint is used and no custom headers are sent.
     */
    public void getCardLimits(int requiredID, boolean useCache, CardLimitsRequest cardLimitsRequest) {
        executeTask(requiredID, NetworkService.createCustomService(null, useCache,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getCardLimits(cardLimitsRequest), this, CardLimitsResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CardLimitsResponse> call, Response<CardLimitsResponse> response) {
        // The whole Response is forwarded, so the listener can check the status code and body
        // itself.
        listener.onGetLimitsSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // The error message and ErrorObj pass through unchanged.
        listener.onGetLimitsFailed(errorMessage, errorObj);
    }

    public interface GetCardLimitsListener {
        void onGetLimitsSuccess(Response<CardLimitsResponse> cardLimitsResponse);

        void onGetLimitsFailed(String errorMessage, ErrorObj errorObj);
    }
}
