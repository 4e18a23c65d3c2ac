/*
 * Requests the currencies for a kid deposit account and relays the result to a listener. The model
 * does not implement BaseModelInterface itself. Instead, getKidDepositAccountCurrencies builds a
 * new anonymous callback on each call that forwards success or failure to modelListener. The
 * Retrofit call is created with the caller's headers and caching flag, a null endpoint and no
 * request body, then passed with that callback to executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.KidDepositAccountCurrenciesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class KidDepositAccountCurrenciesModel extends BaseModel {

    /**
     * Read through the enclosing instance when a callback fires, so its value at completion time
     * is the one used; it must be non-null then.
     */
    private KidDepositAccountCurrenciesModelListener modelListener;

    public KidDepositAccountCurrenciesModel(KidDepositAccountCurrenciesModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getKidDepositAccountCurrencies(int taskId, boolean shouldCacheIfSuccess, HashMap<String, String> headersData) {

        // Declared with the raw BaseModelInterface type, although the anonymous class is typed to
        // KidDepositAccountCurrenciesResponse. A new callback object is created on each
        // invocation.
        BaseModelInterface baseModelInterface = new BaseModelInterface<KidDepositAccountCurrenciesResponse>() {
            @Override
            public void onTaskSuccess(Call<KidDepositAccountCurrenciesResponse> call, Response<KidDepositAccountCurrenciesResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObject) {
                modelListener.onFail(message, errorObject);
            }
        };

        // The endpoint argument is null here, not the session's project endpoint as in most
        // sibling models, and the API method takes no request argument.
        Call<KidDepositAccountCurrenciesResponse> call = NetworkService.createCustomService(headersData, shouldCacheIfSuccess, MobileApiInterface.class, null).getKidDepositAccountCurrencies();
        executeTask(taskId, call, baseModelInterface, KidDepositAccountCurrenciesResponse.class);
    }

    public interface KidDepositAccountCurrenciesModelListener {
        void onSuccess(Response<KidDepositAccountCurrenciesResponse> response);

        void onFail(String message, ErrorObj errorObject);
    }
}
