/*
 * Requests exchange rates for a CurrencyExchangesRatesRequest and passes the decoded
 * CurrencyExchangesRatesResponse to a listener. getCurrencyExchangeRates builds a service from the
 * caller's headers, the cache flag and the session's project endpoint. It then creates the call
 * and queues it with the model itself as callback. onTaskSuccess forwards the body and
 * onTaskFailed forwards the error details.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CurrencyExchangesRatesRequest;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangeResponse;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangesRatesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencyExchangesRatesModel extends BaseModel implements BaseModel.BaseModelInterface<CurrencyExchangesRatesResponse>{

    /**
     * Set once in the constructor and shared by both callbacks. A null listener would only surface
     * when a request completes.
     */
    private CurrencyExchangeRatesListener listener;

    public CurrencyExchangesRatesModel(CurrencyExchangeRatesListener listener) {
        this.listener = listener;
    }

    /**
     * Each call builds its own service instance, so header or cache settings from one request do
     * not carry over to the next.
     */
    public void getCurrencyExchangeRates(int componentTag, boolean useCache, HashMap<String, String> additionalHeader, CurrencyExchangesRatesRequest currencyExchangesRatesRequest){
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<CurrencyExchangesRatesResponse> call = service.getCurrencyExchangesRates(currencyExchangesRatesRequest);
        executeTask(componentTag, call, this, CurrencyExchangeResponse.class);

    }

    @Override
    public void onTaskSuccess(Call<CurrencyExchangesRatesResponse> call, Response<CurrencyExchangesRatesResponse> response) {
        // Passes only the body on, so the listener sees neither status code nor headers.
        listener.onGetCurrencyExchangesRatesSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // Both the error string and ErrorObj reach the listener unchanged.
        listener.onGetCurrencyExchangesRatesFailed(error, errorObj);
    }

    public interface CurrencyExchangeRatesListener{

        void onGetCurrencyExchangesRatesSuccess(CurrencyExchangesRatesResponse response);

        void onGetCurrencyExchangesRatesFailed(String error, ErrorObj errorObj);
    }
}
