/*
 * Requests the negotiated deposit minimum amount for a currency and forwards the outcome to a
 * listener. getNegotiatedDepositMinimumAmount builds a new anonymous callback, creates the service
 * with a null endpoint and passes the call to executeTask. Success forwards the whole Response,
 * and failure forwards the message and ErrorObj.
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

public class TransactionLimitsModel extends BaseModel {

    /**
     * Set in the constructor and used by each callback without a null check.
     */
    private TransactionLimitsModelListener modelListener;

    public TransactionLimitsModel(TransactionLimitsModelListener modelListener) {
        this.modelListener = modelListener;
    }

    /**
     * currencyCode is the only value the call receives. Headers and useCache go to
     * createCustomService unchanged.
     */
    public void getNegotiatedDepositMinimumAmount(int componentTag,
                                                  boolean useCache,
                                                  HashMap<String, String> headers,
                                                  String currencyCode) {
        // A new callback is built for every request; it holds no state of its own and only
        // forwards to modelListener.
        BaseModel.BaseModelInterface baseModelInterface = new BaseModel.BaseModelInterface<NegotiatedDepositMinimumAmountResponse>() {
            @Override
            public void onTaskSuccess(Call<NegotiatedDepositMinimumAmountResponse> call,
                                      Response<NegotiatedDepositMinimumAmountResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                modelListener.onFail(message, errorObj);
            }
        };

        // Unlike the session-based models, the endpoint argument here is null, so
        // SessionInformation is never consulted.
        executeTask(componentTag,
                NetworkService.<MobileApiInterface>createCustomService(headers,
                        useCache,
                        MobileApiInterface.class,
                        null)
                        .getNegotiatedDepositMinimumAmounts(currencyCode),
                baseModelInterface,
                NegotiatedDepositMinimumAmountResponse.class);
    }

    /**
     * onSuccess gets the full Response, so checking the status and body falls to the implementer.
     */
    public interface TransactionLimitsModelListener {
        void onSuccess(Response<NegotiatedDepositMinimumAmountResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
