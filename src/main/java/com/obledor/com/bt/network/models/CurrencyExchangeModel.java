/*
 * Sends a CurrencyExchangeRequest to the mobile API and hands the decoded CurrencyExchangeResponse
 * to a listener. getCurrencyExchange builds the service against the session's project endpoint,
 * creates the call from the caller's request and queues it with the model as callback.
 * onTaskSuccess or onTaskFailed then forward to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CurrencyExchangeRequest;
import com.obledor.com.bt.network.objects.responses.CurrencyExchangeResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrencyExchangeModel extends BaseModel implements BaseModel.BaseModelInterface<CurrencyExchangeResponse> {

    /**
     * Private, assigned only in the constructor and dereferenced by both callbacks without a null
     * check.
     */
    private CurrencyExchangeListener listener;

    public CurrencyExchangeModel(CurrencyExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * The request object is passed to the service unchanged. useCache and additionalHeader only
     * configure the service instance built for this one call.
     */
    public void getCurrencyExchange(int componentTag, boolean useCache, HashMap<String, String> additionalHeader, CurrencyExchangeRequest currencyExchangeRequest){
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<CurrencyExchangeResponse> call = service.getCurrencyExchange(currencyExchangeRequest);
        executeTask(componentTag, call, this, CurrencyExchangeResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CurrencyExchangeResponse> call, Response<CurrencyExchangeResponse> response) {
        // Forwards the body alone, dropping status and headers.
        listener.onGetCurrencyExchangeSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        listener.onGetCurrencyExchangeFailed(error, errorObj);
    }

    public interface CurrencyExchangeListener{

        void onGetCurrencyExchangeSuccess(CurrencyExchangeResponse response);

        void onGetCurrencyExchangeFailed(String error, ErrorObj errorObj);
    }
}
