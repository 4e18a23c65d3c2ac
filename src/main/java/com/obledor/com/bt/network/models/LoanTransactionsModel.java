/*
 * Loads loan transactions for a LoanTransactionRequest and forwards the result to a listener fixed
 * at construction. getLoanTransactions builds a MobileApiInterface service from the caller's
 * header map and cache flag on the session's project endpoint. It passes the getLoanTransactions
 * call to executeTask with this object as the callback and ResponseGenericTransactions as the
 * expected type. The listener gets only the parsed body on success, and the message with the
 * ErrorObj on failure.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.transactions.ResponseGenericTransactions;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.LoanTransactionRequest;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoanTransactionsModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseGenericTransactions> {

    /**
     * Private with no setter, so the listener given to the constructor is the only one for the
     * model's lifetime.
     */
    private LoanTransactionsListener listener;

    public LoanTransactionsModel(LoanTransactionsListener listener) {
        this.listener = listener;
    }

    /**
     * Here useCache comes before the header map, unlike LoanRepaymentModel's loanRepayment. Headers
     * and the request pass through unchanged.
     */
    public void getLoanTransactions(int tag, boolean useCache, HashMap<String, String> header, LoanTransactionRequest request) {
        executeTask(tag, NetworkService.createCustomService(header, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getLoanTransactions(request), this, ResponseGenericTransactions.class);
    }

    @Override
    public void onTaskSuccess(Call<ResponseGenericTransactions> call, Response<ResponseGenericTransactions> response) {
        listener.onGetLoanTransactionsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onGetLoanTransactionsFailed(message, errorObj);
    }

    public interface LoanTransactionsListener {
        public void onGetLoanTransactionsSuccess(ResponseGenericTransactions response);

        public void onGetLoanTransactionsFailed(String message, ErrorObj errorObj);
    }
}
