/*
 * Retrieves transactions for one account at another bank and reports them to a listener. Two
 * overloads share one path: the convenience form builds an OtherBankTransactionsRequest and
 * delegates to the request form. The request form wraps the listener in a BaseModelInterface
 * adapter and submits the call through the inherited executeTask. The listener then receives the
 * raw Response or a failure message with its error object.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.psd2.transactions.OtherBankTransactionsRequest;
import com.obledor.com.bt.network.objects.responses.psd2.transactions.OtherBankGetTransactionsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class OtherBanksTransactionsModel extends BaseModel<OtherBankGetTransactionsResponse> {

    private OtherBanksTransactionsModelListener otherBanksTransactionsModelListener;

    public OtherBanksTransactionsModel(OtherBanksTransactionsModelListener otherBanksTransactionsModelListener) {
        this.otherBanksTransactionsModelListener = otherBanksTransactionsModelListener;
    }

    /**
     * The arguments are reordered for the constructor. For example, accountId "A1" and bankCode
     * "B2" become new OtherBankTransactionsRequest("B2", "A1"), with bank code first.
     */
    public void getTransactions(int taskId, boolean useCache, HashMap<String, String> headers, String accountId, String bankCode) {
        getTransactions(taskId, useCache, headers, new OtherBankTransactionsRequest(bankCode, accountId));
    }

    /**
     * All requests end up here, so any change to headers, caching or callbacks belongs in this
     * method.
     */
    public void getTransactions(int taskId, boolean useCache, HashMap<String, String> headers, OtherBankTransactionsRequest request) {
        BaseModel.BaseModelInterface<OtherBankGetTransactionsResponse> baseModelInterface = new BaseModel.BaseModelInterface<OtherBankGetTransactionsResponse>() {
            @Override
            public void onTaskSuccess(Call<OtherBankGetTransactionsResponse> call, Response<OtherBankGetTransactionsResponse> response) {
                otherBanksTransactionsModelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                otherBanksTransactionsModelListener.onFail(message, error);
            }
        };
        // No project endpoint is given, so NetworkService picks the base URL, and the request
        // object travels as the call's argument.
        Call<OtherBankGetTransactionsResponse> call = NetworkService.createCustomService(headers, useCache, MobileApiInterface.class, null)
                .otherBankGetTransactions(request);
        executeTask(taskId, call, baseModelInterface, OtherBankGetTransactionsResponse.class);
    }

    public interface OtherBanksTransactionsModelListener {
        void onSuccess(Response<OtherBankGetTransactionsResponse> response);
        void onFail(String message, ErrorObj error);
    }

}
