/*
 * Fetches the negotiated deposit dealers and passes the Retrofit Response to a listener. Each call
 * to getNegotiatedDepositDealers creates an anonymous BaseModelInterface that forwards success and
 * failure to modelListener. It then hands the request, which takes no arguments, to executeTask
 * with the caller's tag and NegotiatedDepositDealersResponse as the expected type.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositDealersResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class NegotiatedDepositDealersModel extends BaseModel {

    private NegotiatedDepositDealersModelListener modelListener;

    public NegotiatedDepositDealersModel(NegotiatedDepositDealersModelListener modelListener) {
        this.modelListener = modelListener;
    }

    public void getNegotiatedDepositDealers(int tag, boolean useCache, HashMap<String, String> headerMap) {

        // The anonymous callback reaches modelListener through the outer instance, so it uses the
        // field's value at the time the result arrives.
        BaseModel.BaseModelInterface callback = new BaseModel.BaseModelInterface<NegotiatedDepositDealersResponse>() {

            @Override
            public void onTaskSuccess(Call<NegotiatedDepositDealersResponse> call, Response<NegotiatedDepositDealersResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }

        };

        // The endpoint argument is null here, whereas NegotiatedDepositIsNoWorkingDayModel passes
        // the session's project endpoint.
        executeTask(tag, NetworkService.createCustomService(headerMap,
                useCache,
                MobileApiInterface.class,
                null)
                .getNegotiatedDepositDealers(), callback, NegotiatedDepositDealersResponse.class);
    }

    public interface NegotiatedDepositDealersModelListener {
        public void onSuccess(Response<NegotiatedDepositDealersResponse> response);

        public void onFail(String message, ErrorObj errorObj);
    }
}
