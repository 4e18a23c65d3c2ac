/*
 * Submits a mobile top-up transaction and reports its outcome to a listener set at construction.
 * makeMobileTopUpTransaction builds a MobileApiInterface service with the caller's headers and
 * cache flag on the session's project endpoint. It passes the mobileTopUpTransaction call to
 * executeTask with this object as the callback. The success path forwards the full Retrofit
 * Response, so the listener can check the status and headers as well as the
 * GenericTransactionResponse body.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.MobileTopUpRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Unlike the other models here, BaseModel is given a type argument, and it matches the callback's
 * response type.
 */
public class MobileTopupModel extends BaseModel<GenericTransactionResponse> implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    private MobileTopupListener listener;

    public MobileTopupModel(MobileTopupListener listener) {
        this.listener = listener;
    }

    /**
     * Headers, useCache and the request pass through unchanged. The endpoint is read from the session
     * singleton on each call.
     */
    public void makeMobileTopUpTransaction(int tag, boolean useCache, HashMap<String, String> headers, MobileTopUpRequest mobileTopUpRequest) {
        executeTask(tag, NetworkService.createCustomService(headers,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).mobileTopUpTransaction(mobileTopUpRequest), this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // The Response is passed on unopened; reading body() is left to the listener.
        listener.onTopUpSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onTopUpFailed(message, errorObj);
    }

    public interface MobileTopupListener {
        public void onTopUpSuccess(Response<GenericTransactionResponse> response);

        public void onTopUpFailed(String message, ErrorObj errorObj);
    }
}
