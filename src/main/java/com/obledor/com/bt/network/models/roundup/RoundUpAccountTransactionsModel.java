/*
 * Loads round-up account transactions for the filters in a RoundUpTransactionsRequest and delivers
 * them as ResponseGenericTransactions. callGetAccountTransactions pairs a Retrofit call with a
 * callback and hands both to executeTask. The callback accepts the body only when
 * NetworkErrorManagement.validateResponse approves it. Otherwise it falls through to
 * onGetAccountTransactionsFail with null arguments, the same method that receives transport
 * failures.
 */
package com.obledor.com.bt.network.models.roundup;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.roundup.RoundUpTransactionsRequest;

import retrofit2.Call;
import retrofit2.Response;

public class RoundUpAccountTransactionsModel extends BaseModel<ResponseGenericTransactions> {
    private final RoundUpAccountTransactionsModelListener roundUpAccountTransactionsModelListener;

    public interface RoundUpAccountTransactionsModelListener {
        void onGetAccountTransactionsSuccess(ResponseGenericTransactions responseGenericTransactions);

        void onGetAccountTransactionsFail(String message, ErrorObj errorObj);
    }

    public RoundUpAccountTransactionsModel(RoundUpAccountTransactionsModelListener roundUpAccountTransactionsModelListener) {
        this.roundUpAccountTransactionsModelListener = roundUpAccountTransactionsModelListener;
    }

    /**
     * serviceCode is a boxed Integer here and is passed to executeTask as is. requestObj is sent
     * as the request of roundUpGetAccountTransactions.
     */
    public void callGetAccountTransactions(Integer serviceCode, RoundUpTransactionsRequest requestObj) {
        BaseModelInterface<ResponseGenericTransactions> callback = new BaseModelInterface<ResponseGenericTransactions>() {
            @Override
            public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {

                if (NetworkErrorManagement.getInstance().validateResponse(response.body())) {
                    roundUpAccountTransactionsModelListener.onGetAccountTransactionsSuccess(response.body());
                } else {
                    // A body rejected by validation carries no message or ErrorObj to the
                    // listener; both arguments are null.
                    onTaskFailed(null, null);
                }

            }

            @Override
            public void onTaskFailed(String message, ErrorObj errorObj) {
                roundUpAccountTransactionsModelListener.onGetAccountTransactionsFail(message, errorObj);
            }
        };

        // Built without headers and without caching, with a null endpoint argument, the same
        // settings the other round-up read calls use.
        Call<ResponseGenericTransactions> call = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, null)
                .roundUpGetAccountTransactions(requestObj);
        executeTask(serviceCode, call, callback, ResponseGenericTransactions.class);
    }
}
