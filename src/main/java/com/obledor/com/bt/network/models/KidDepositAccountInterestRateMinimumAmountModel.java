package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.KidDepositAccountInterestRateMinimumAmountRequest;
import com.obledor.com.bt.network.objects.responses.KidDepositAccountInterestRateMinimumAmountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Requests the interest rate and minimum amount for a kid deposit account and relays the result to
 * a listener. Each call to getKidDepositAccountInterestRateMinimumAmount builds a fresh anonymous
 * BaseModelInterface that forwards onTaskSuccess to onSuccess and onTaskFailed to onFail. The
 * Retrofit call uses the caller's headers, caching flag and request, with a null endpoint
 * argument. The call and the callback are passed to executeTask under the given task id.
 */
public class KidDepositAccountInterestRateMinimumAmountModel extends BaseModel {

    /**
     * Private and set only in the constructor; the anonymous callback reads it when the task
     * completes, so it must be non-null then.
     */
    private KidDepositAccountInterestRateMinimumAmountModelListener modelListener;

    public KidDepositAccountInterestRateMinimumAmountModel(KidDepositAccountInterestRateMinimumAmountModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getKidDepositAccountInterestRateMinimumAmount(int taskId, boolean shouldCacheIfSuccess, HashMap<String, String> headersData, KidDepositAccountInterestRateMinimumAmountRequest request) {

        // The model does not implement the callback interface itself; this per-call anonymous
        // class does. The variable uses the raw type while the instance is typed to the response
        // class.
        BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<KidDepositAccountInterestRateMinimumAmountResponse>() {
            @Override
            public void onTaskSuccess(Call<KidDepositAccountInterestRateMinimumAmountResponse> call, Response<KidDepositAccountInterestRateMinimumAmountResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObject) {
                modelListener.onFail(message, errorObject);
            }
        };

        // A null endpoint is passed instead of the session's project endpoint. The request object
        // goes to the API method unchanged.
        Call<KidDepositAccountInterestRateMinimumAmountResponse> call = NetworkService.createCustomService(headersData, shouldCacheIfSuccess, MobileApiInterface.class,
                null).getKidDepositAccountInterestRateMinimumAmount(request);
        executeTask(taskId, call, baseModelInterface, KidDepositAccountInterestRateMinimumAmountResponse.class);
    }

    public interface KidDepositAccountInterestRateMinimumAmountModelListener {
        /**
         * onSuccess receives the full Response, so the status and headers are available along with
         * the body.
         */
        void onSuccess(Response<KidDepositAccountInterestRateMinimumAmountResponse> response);

        void onFail(String message, ErrorObj errorObject);
    }
}
