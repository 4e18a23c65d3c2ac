/*
 * Requests the currencies by country for Western Union send money and reports the Retrofit
 * response, or an error, to the listener supplied at construction. getCurrenciesByCountry wraps
 * modelListener in a new anonymous BaseModelInterface for each call, then builds the API service
 * and hands the call and the callback to the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WesternUnionSendMoneyCurrenciesByCountryRequest;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesByCountryResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionSendMoneyCurrenciesByCountryModel extends BaseModel {


    private WesternUnionSendMoneyCurrenciesByCountryModelListener modelListener;

    public WesternUnionSendMoneyCurrenciesByCountryModel(WesternUnionSendMoneyCurrenciesByCountryModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getCurrenciesByCountry(int tag, boolean useCache, HashMap<String, String> headers, WesternUnionSendMoneyCurrenciesByCountryRequest request) {

        // Because the callback reads modelListener through the enclosing model, every request made
        // through one model reports to the same listener.
        BaseModelInterface listener = new BaseModelInterface<WesternUnionSendMoneyCurrenciesByCountryResponse>() {

            @Override
            public void onTaskSuccess(Call<WesternUnionSendMoneyCurrenciesByCountryResponse> call, Response<WesternUnionSendMoneyCurrenciesByCountryResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };

        // The endpoint argument is null, unlike the models that read SessionInformation's project
        // endpoint, and the headers and the cache flag are the caller's.
        MobileApiInterface transferNetworkInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null);
        executeTask(tag, transferNetworkInterface.getWesternUnionSendMoneyGetCurrenciesByCountry(request), listener, WesternUnionSendMoneyCurrenciesByCountryResponse.class);
    }

    public interface WesternUnionSendMoneyCurrenciesByCountryModelListener {
        /**
         * Receives the full Response, so the implementer checks the status and the body itself.
         */
        void onSuccess(Response<WesternUnionSendMoneyCurrenciesByCountryResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
