/*
 * Fetches the currencies for Western Union receive money and reports the Retrofit response, or an
 * error, to the listener supplied at construction. getWesternUnionReceiveMoneyCurrenciesEms takes
 * no request object; it wraps modelListener in an anonymous BaseModelInterface made for each call,
 * builds the API service and passes both to the inherited executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.WesternUnionReceiveMoneyCurrenciesEmsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionReceiveMoneyCurrenciesEmsModel extends BaseModel {


    private WesternUnionReceiveMoneyCurrenciesEmsModelListener modelListener;

    public WesternUnionReceiveMoneyCurrenciesEmsModel(WesternUnionReceiveMoneyCurrenciesEmsModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getWesternUnionReceiveMoneyCurrenciesEms(int tag, boolean useCache, HashMap<String, String> headers) {

        // The callback forwards each outcome unchanged, the full Response on success and the
        // message with its ErrorObj on failure, and it reads modelListener when it fires.
        BaseModelInterface listener = new BaseModelInterface<WesternUnionReceiveMoneyCurrenciesEmsResponse>() {

            @Override
            public void onTaskSuccess(Call<WesternUnionReceiveMoneyCurrenciesEmsResponse> call, Response<WesternUnionReceiveMoneyCurrenciesEmsResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };

        // Null is passed as the endpoint, unlike the models that use the session endpoint, while
        // the headers and caching come from the caller.
        MobileApiInterface transferNetworkInterface = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null);
        executeTask(tag, transferNetworkInterface.getWesternUnionReceiveMoneyCurrenciesEms(), listener, WesternUnionReceiveMoneyCurrenciesEmsResponse.class);
    }

    public interface WesternUnionReceiveMoneyCurrenciesEmsModelListener {
        void onSuccess(Response<WesternUnionReceiveMoneyCurrenciesEmsResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
