/*
 * Looks up the saving deposit interest rate for a currency and amount, and passes the full
 * Retrofit Response to a listener. getSavingDepositAccountInterestRate wraps the stored listener
 * in a new anonymous callback for each call. It builds the service from the caller's headers with
 * a null endpoint argument, posts the request object, and runs the call through
 * BaseModel.executeTask.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.SavingDepositAccountInterestRateByCurrencyAmountRequest;
import com.obledor.com.bt.network.objects.responses.SavingDepositAccountInterestRateResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SavingDepositAccountInterestRateModel extends BaseModel {

    public interface SavingDepositAccountInterestRateModelListener {
        void onSuccess(Response<SavingDepositAccountInterestRateResponse> response);

        void onFail(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Set once in the constructor; every per-call callback reads it when its task finishes.
     */
    private SavingDepositAccountInterestRateModelListener modelListener;

    public SavingDepositAccountInterestRateModel(SavingDepositAccountInterestRateModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getSavingDepositAccountInterestRate(int tag, boolean useCache, HashMap<String, String> headers, SavingDepositAccountInterestRateByCurrencyAmountRequest request) {
        // Each invocation creates its own adapter, so overlapping requests share no callback
        // objects, though all of them report to the same listener.
        BaseModelInterface<SavingDepositAccountInterestRateResponse> baseModelInterface = new BaseModelInterface<SavingDepositAccountInterestRateResponse>() {
            @Override
            public void onTaskSuccess(Call<SavingDepositAccountInterestRateResponse> call, Response<SavingDepositAccountInterestRateResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
                // Failures keep both the message and the ErrorObj, matching the two-argument
                // onFail of the listener.
                modelListener.onFail(errorMessage, errorObj);
            }
        };
        Call<SavingDepositAccountInterestRateResponse> call =
                NetworkService
                        .createCustomService(headers, useCache, MobileApiInterface.class, null)
                        .getSavingDepositAccountInterestRate(request);
        executeTask(tag, call, baseModelInterface, SavingDepositAccountInterestRateResponse.class);
    }
}
