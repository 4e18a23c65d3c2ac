/*
 * Fetches currency data: getCurrencies turns a CurrenciesInput into a RequestCurrencies, obtains a
 * Retrofit call from NetworkService and hands it to the inherited executeTask, while an anonymous
 * callback relays either the success response or the failure message and ErrorObj to the single
 * CurrenciesListener given at construction.
 */
package com.obledor.android.core.features.models.currencies;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.currencies.CurrenciesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.currencies.RequestCurrencies;
import com.obledor.android.core.model.network.response.currencies.ResponseCurrencies;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrenciesModel extends BaseModel {
    /**
     * Set only by the constructor and read only inside the callback, so a null listener fails when
     * a request completes, not when it starts.
     */
    private CurrenciesListener listener;

    public CurrenciesModel(CurrenciesListener listener) {
        this.listener = listener;
    }

    public void getCurrencies(boolean useCache, HashMap<String, String> headersMap, CurrenciesInput currenciesInput) {
        BaseModelInterface<ResponseCurrencies> baseModelInterface = new BaseModelInterface<ResponseCurrencies>() {
            @Override
            public void onTaskSuccess(Call<ResponseCurrencies> call, Response<ResponseCurrencies> response) {
                listener.onGetCurrenciesSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                listener.onGetCurrenciesFailed(message, errorObj);
            }
        };

        // The body carries just the input's extended properties and its currency value.
        RequestCurrencies requestCurrencies = new RequestCurrencies(currenciesInput.getExtendedProperties(), currenciesInput.getCurrency());

        // A new service is created on every call. It gets the caller's headers merged with the
        // input's extra headers, and useCache is passed through as given.
        Call<ResponseCurrencies> call = NetworkService.create(mergeMaps(headersMap, currenciesInput.getCustomExtraHeaders()), useCache).getCurrencies(requestCurrencies);
        // The input's component tag goes along with the call and callback; results reach the
        // listener only through that callback.
        executeTask(currenciesInput.getComponentTag(), call, baseModelInterface, ResponseCurrencies.class);
    }

    /**
     * Success receives the Retrofit Response exactly as onTaskSuccess got it, so any status or
     * body checks are up to the implementer.
     */
    public interface CurrenciesListener {
        void onGetCurrenciesSuccess(Response<ResponseCurrencies> response);

        void onGetCurrenciesFailed(String errorMessage, ErrorObj error);
    }
}
