/*
 * Requests exchange rates from the backend and reports them to a listener. getExchanges builds a
 * callback tied to the listener and a request body from the input's base currency, date, quoted
 * currency and quotation type. It then merges the headers, creates the call through NetworkService
 * and passes it to executeTask, so the outcome comes back as onGetExchangesSuccess or
 * onGetExchangesFailed.
 */
package com.obledor.android.core.features.models.exchanges;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.exchanges.ExchangesInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.exchanges.RequestExchanges;
import com.obledor.android.core.model.network.response.exchanges.ResponseExchanges;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ExchangesModel extends BaseModel {

    private ExchangesListener listener;

    public ExchangesModel(ExchangesListener listener) {
        super();
        this.listener = listener;
    }

    public void getExchanges(boolean useCache, HashMap<String, String> customExtraHeaders, ExchangesInput customInput) {
        // Created fresh on each call, so several concurrent requests each hold their own callback,
        // yet all of them report to the single listener.
        BaseModelInterface<ResponseExchanges> exchangesCallback =
                new BaseModelInterface<ResponseExchanges>() {
                    @Override
                    public void onTaskFailed(String errorMessage, ErrorObj error) {
                        listener.onGetExchangesFailed(errorMessage, error);
                    }

                    @Override
                    public void onTaskSuccess(Call<ResponseExchanges> call, Response<ResponseExchanges> response) {
                        listener.onGetExchangesSuccess(response);
                    }
                };
        // All four rate parameters are copied straight from the input without checks, so any value
        // the input holds, null included, is sent as it is.
        RequestExchanges body = new RequestExchanges(customInput.getExtendedProperties(),
                customInput.getCurrencyBase(), customInput.getCotationDate(), customInput.getCurrencyCotation(),
                customInput.getCotationType());
        HashMap<String, String> mergedCustomHeaders = mergeMaps(customExtraHeaders, customInput.getCustomExtraHeaders());
        Call<ResponseExchanges> call = NetworkService.create(mergedCustomHeaders, useCache).getExchanges(body);
        // Returns at once; the result arrives later through the callback above.
        executeTask(customInput.getComponentTag(), call, exchangesCallback, ResponseExchanges.class);
    }

    public interface ExchangesListener {
        void onGetExchangesSuccess(Response<ResponseExchanges> bodyResponse);

        void onGetExchangesFailed(String errorMessage, ErrorObj errorObj);
    }
}
