/*
 * Fetches the EMS currency list for the Western Union send-money flow. getCurrenciesEMS builds a
 * service from the caller's headers and cache flag, takes the parameterless currencies call from
 * it, and hands that call to the inherited executeTask together with an inline callback. The
 * callback only forwards results: a success passes the whole Retrofit Response and a failure
 * passes the message and ErrorObj unchanged to the listener given at construction.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.WesternUnionSendMoneyCurrenciesEMSResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionSendMoneyCurrenciesEMSModel extends BaseModel {

    /**
     * Set once in the constructor and read only when a result arrives, so a null listener throws
     * inside the callback rather than at construction.
     */
    private WesternUnionSendMoneyCurrenciesEMSModelListener modelListener;

    public WesternUnionSendMoneyCurrenciesEMSModel(WesternUnionSendMoneyCurrenciesEMSModelListener listener) {
        this.modelListener = listener;
    }

    /**
     * headers and useCache only configure the service built for this call; the request itself
     * carries no body or parameters.
     */
    public void getCurrenciesEMS(int requestCode, boolean useCache, HashMap<String, String> headers) {

        // A new callback is made for each call, and all of them point at the same listener;
        // requestCode goes to executeTask but is not passed on to the listener here.
        BaseModel.BaseModelInterface<WesternUnionSendMoneyCurrenciesEMSResponse> modelInterface = new BaseModel.BaseModelInterface<WesternUnionSendMoneyCurrenciesEMSResponse>() {
            @Override
            public void onTaskSuccess(Call<WesternUnionSendMoneyCurrenciesEMSResponse> call, Response<WesternUnionSendMoneyCurrenciesEMSResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                modelListener.onFail(message, error);
            }
        };

        // The fourth argument is null here, whereas WithdrawSavingsModel passes the session's
        // project endpoint.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(headers, useCache,
                MobileApiInterface.class, null);

        Call<WesternUnionSendMoneyCurrenciesEMSResponse> request = mobileApiInterface.getWesternUnionSendMoneyGetCurrenciesEMS();

        executeTask(requestCode, request,modelInterface, WesternUnionSendMoneyCurrenciesEMSResponse.class);
    }

    public interface WesternUnionSendMoneyCurrenciesEMSModelListener {
        void onSuccess(Response<WesternUnionSendMoneyCurrenciesEMSResponse> response);
        void onFail(String message, ErrorObj errorObj);
    }
}
