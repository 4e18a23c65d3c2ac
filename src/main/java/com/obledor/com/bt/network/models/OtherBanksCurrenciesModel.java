/*
 * Obtains the currencies used for other-bank features and passes the outcome to a listener.
 * getCurrencies builds an anonymous BaseModelInterface that forwards to the listener, creates the
 * service with the caller's headers and cache flag, and calls the inherited executeTask. From then
 * on BaseModel decides whether onTaskSuccess or onTaskFailed fires.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.OtherBankGetCurrenciesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksCurrenciesModel extends BaseModel<OtherBankGetCurrenciesResponse> {


    private OtherBanksCurrenciesModelListener otherBanksCurrenciesModelListener;

    public OtherBanksCurrenciesModel(OtherBanksCurrenciesModelListener otherBanksCurrenciesModelListener) {
        this.otherBanksCurrenciesModelListener = otherBanksCurrenciesModelListener;
    }

    public void getCurrencies(int taskId, boolean useCache, HashMap<String, String> headers) {
        // Each call gets its own adapter, and all of them share the single listener stored in the
        // field.
        BaseModel.BaseModelInterface<OtherBankGetCurrenciesResponse> baseModelInterface = new BaseModel.BaseModelInterface<OtherBankGetCurrenciesResponse>() {
            @Override
            public void onTaskSuccess(Call<OtherBankGetCurrenciesResponse> call, Response<OtherBankGetCurrenciesResponse> response) {
                otherBanksCurrenciesModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksCurrenciesModelListener.onFail(message, error);
            }
        };
        // No request body or endpoint is supplied, so the service's default base URL and the
        // interface method define the whole request.
        Call<OtherBankGetCurrenciesResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .otherBankGetCurrencies();
        executeTask(taskId, call, baseModelInterface, OtherBankGetCurrenciesResponse.class);
    }

    public interface OtherBanksCurrenciesModelListener {
        void onSuccess(Response<OtherBankGetCurrenciesResponse> response);
        void onFail(String message, ErrorObj error);
    }
}
