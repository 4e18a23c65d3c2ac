/*
 * Fetches the list of currencies from the mobile API and passes the decoded body to a
 * CurrenciesListener. getCurrencies creates the service and call with no request argument, then
 * hands the model itself to executeTask. The result returns through onTaskSuccess or onTaskFailed.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.CurrenciesResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrenciesModel extends BaseModel implements BaseModel.BaseModelInterface<CurrenciesResponse> {

    /**
     * Stored once at construction and read by both task callbacks.
     */
    private CurrenciesListener currenciesListener;

    public CurrenciesModel(CurrenciesListener currenciesListener) {
        this.currenciesListener = currenciesListener;
    }

    /**
     * The caller's headers and cache flag go to createCustomService, and componentTag only travels
     * to executeTask.
     */
    public void getCurrencies(int componentTag, boolean useCache, HashMap<String, String> additionalHeader) {
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<CurrenciesResponse> call = service.getCurrencies();
        executeTask(componentTag, call, this, CurrenciesResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CurrenciesResponse> call, Response<CurrenciesResponse> response) {
        // Only response.body() is delivered, so the listener cannot see the HTTP status or
        // headers.
        currenciesListener.onGetCurrenciesSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        currenciesListener.onGetCurrenciesFailed(error, errorObj);
    }

    public interface CurrenciesListener {

        void onGetCurrenciesSuccess(CurrenciesResponse response);

        void onGetCurrenciesFailed(String error, ErrorObj errorObj);
    }
}
