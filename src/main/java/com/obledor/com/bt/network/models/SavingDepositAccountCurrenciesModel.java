/*
 * Loads the currencies available for saving deposit accounts and hands the whole Retrofit Response
 * to a listener. Each call to getSavingDepositAccountCurrencies creates a fresh anonymous callback
 * bound to the stored listener. It builds the service from the caller's headers with a null
 * endpoint argument, then runs the call through BaseModel.executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountCurrenciesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SavingDepositAccountCurrenciesModel extends BaseModel {

    public interface SavingDepositAccountCurrenciesModelListener {
        void onSuccess(Response<SavingDepositAccountCurrenciesResponse> response);

        void onFail(String errorMessage, ErrorObj errorObj);
    }

    private SavingDepositAccountCurrenciesModelListener modelListener;

    public SavingDepositAccountCurrenciesModel(SavingDepositAccountCurrenciesModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getSavingDepositAccountCurrencies(int tag, boolean useCache, HashMap<String, String> headers) {
        // The model does not implement BaseModelInterface itself; this adapter, built for each
        // call, maps the task callbacks onto the listener's onSuccess and onFail.
        BaseModelInterface<SavingDepositAccountCurrenciesResponse> baseModelInterface = new BaseModelInterface<SavingDepositAccountCurrenciesResponse>() {
            @Override
            public void onTaskSuccess(Call<SavingDepositAccountCurrenciesResponse> call, Response<SavingDepositAccountCurrenciesResponse> response) {
                // Unlike most sibling models, this forwards the full Response, so the listener can
                // read the status and headers as well as the body.
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                modelListener.onFail(errorMessage, errorObj);
            }
        };
        Call<SavingDepositAccountCurrenciesResponse> call =
                NetworkService
                        .createCustomService(headers, useCache, MobileApiInterface.class, null)
                        .getSavingDepositAccountCurrencies();
        executeTask(tag, call, baseModelInterface, SavingDepositAccountCurrenciesResponse.class);
    }
}
