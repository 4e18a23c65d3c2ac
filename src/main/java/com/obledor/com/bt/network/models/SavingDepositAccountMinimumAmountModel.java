/*
 * Requests the minimum amounts for saving deposit accounts by currency and passes the outcome to a
 * listener given at construction. getSavingDepositAccountMinimumAmount builds a one-off callback
 * and creates a service from the caller's headers and cache flag. It then hands the call and the
 * callback to the inherited executeTask. The callback forwards the whole Retrofit Response on
 * success, and the message with its ErrorObj on failure, so the listener must be set before any
 * request completes.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountMinimumAmountByCurrencyRequest;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountMinimumAmountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SavingDepositAccountMinimumAmountModel extends BaseModel {

    /**
     * Assigned only in the constructor and read only inside the callbacks, with no null check on
     * either path.
     */
    private SavingDepositAccountMinimumAmountModelListener modelListener;

    public SavingDepositAccountMinimumAmountModel(SavingDepositAccountMinimumAmountModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getSavingDepositAccountMinimumAmount(int componentTag,
                                                     boolean useCache,
                                                     HashMap<String, String> headers,
                                                     SavingDepositAccountMinimumAmountByCurrencyRequest
                                                             savingDepositAccountMinimumAmountByCurrencyRequest) {
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<SavingDepositAccountMinimumAmountResponse>() {
            @Override
            public void onTaskSuccess(Call<SavingDepositAccountMinimumAmountResponse> call,
                                      Response<SavingDepositAccountMinimumAmountResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }
        };

        // Passes null as the endpoint instead of the session's project endpoint, and forwards the
        // request object unchanged.
        executeTask(componentTag,
                NetworkService.<MobileApiInterface>createCustomService(headers,
                        useCache,
                        MobileApiInterface.class,
                        null)
                        .getSavingDepositAccountMinimumAmounts(savingDepositAccountMinimumAmountByCurrencyRequest),
                baseModelInterface,
                SavingDepositAccountMinimumAmountResponse.class);
    }

    /**
     * Success receives the full Response rather than just the body, so the status code and headers
     * stay available to the implementer.
     */
    public interface SavingDepositAccountMinimumAmountModelListener {
        void onSuccess(Response<SavingDepositAccountMinimumAmountResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
