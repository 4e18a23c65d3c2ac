/*
 * Retrieves the currency account limits from the mobile API and relays them to a
 * CurrenciesAccountLimitListener. The model is its own callback. getCurrenciesAccountLimit builds
 * the service from the caller's headers and cache flag plus the session's project endpoint, sends
 * an empty request object, and passes this to executeTask. onTaskSuccess and onTaskFailed then
 * forward the outcome.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.CurrencyAccountLimitResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CurrenciesAccountLimitModel extends BaseModel implements BaseModel.BaseModelInterface<CurrencyAccountLimitResponse> {

    /**
     * Private and set only in the constructor. Both callbacks use it without a null check.
     */
    private CurrenciesAccountLimitListener listener;

    public CurrenciesAccountLimitModel(CurrenciesAccountLimitListener listener) {
        this.listener = listener;
    }

    public void getCurrenciesAccountLimit(int componentTag, boolean useCache, HashMap<String, String> additionalHeader) {
        MobileApiInterface service = NetworkService.createCustomService(additionalHeader,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        // A fresh RequestEmpty with no fields set accompanies every call.
        RequestEmpty empty = new RequestEmpty();
        Call<CurrencyAccountLimitResponse> call = service.getCurrenciesAccountLimit(empty);
        executeTask(componentTag, call, this, CurrencyAccountLimitResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CurrencyAccountLimitResponse> call, Response<CurrencyAccountLimitResponse> response) {
        // The full Response is forwarded, so the listener decides how to read the status and body.
        listener.onGetCurrenciesAccountLimitSuccess(response);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        // Error string and ErrorObj are passed on unchanged.
        listener.onGetCurrenciesAccountLimitFailed(error, errorObj);
    }

    public interface CurrenciesAccountLimitListener {

        void onGetCurrenciesAccountLimitSuccess(Response<CurrencyAccountLimitResponse> response);

        void onGetCurrenciesAccountLimitFailed(String error, ErrorObj errorObj);
    }
}
