/*
 * Requests the negotiated deposit minimum amounts for a currency string and passes the Retrofit
 * Response to a listener. Each getNegotiatedDepositMinimumAmount call builds an anonymous
 * BaseModelInterface that forwards success and failure to modelListener, and it creates a
 * MobileApiInterface service with a null endpoint argument. It hands the call to executeTask with
 * the caller's tag and NegotiatedDepositMinimumAmountResponse as the expected type. Apart from the
 * currency parameter, it follows the same steps as NegotiatedDepositDealersModel.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.NegotiatedDepositMinimumAmountResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class NegotiatedDepositMinimumAmountModel extends BaseModel {

    /**
     * Set once in the constructor; the anonymous callback reads it through the outer instance when
     * a result arrives, with no null check.
     */
    private NegotiatedDepositMinimumAmountModelListener modelListener;

    public NegotiatedDepositMinimumAmountModel(NegotiatedDepositMinimumAmountModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * The currency is passed unchanged as the only request argument. The caller supplies the tag;
     * headers and useCache go straight to createCustomService.
     */
    public void getNegotiatedDepositMinimumAmount(int tag, boolean useCache, HashMap<String, String> headerMap, String currency) {

        BaseModel.BaseModelInterface callback = new BaseModel.BaseModelInterface<NegotiatedDepositMinimumAmountResponse>() {

            @Override
            public void onTaskSuccess(Call<NegotiatedDepositMinimumAmountResponse> call, Response<NegotiatedDepositMinimumAmountResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }

        };

        executeTask(tag, NetworkService.createCustomService(headerMap,
                useCache,
                MobileApiInterface.class,
                null)
                .getNegotiatedDepositMinimumAmounts(currency), callback, NegotiatedDepositMinimumAmountResponse.class);
    }

    public interface NegotiatedDepositMinimumAmountModelListener {
        public void onSuccess(Response<NegotiatedDepositMinimumAmountResponse> response);

        public void onFail(String message, ErrorObj errorObj);
    }
}
