/*
 * Submits a loan repayment request and forwards its outcome to one listener held in a public
 * field. loanRepayment wraps the request in a MobileApiInterface call and passes it to
 * executeTask. It registers this object as the callback, with GenericTransactionResponse as the
 * expected type. On success only the parsed body reaches the listener, and failures pass the
 * message and ErrorObj through unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.LoanRepaymentRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class LoanRepaymentModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    /**
     * Public and not final, so it can be replaced after construction; the callbacks use whatever
     * it holds when they run.
     */
    public LoanRepaymentListener listener;

    public LoanRepaymentModel(LoanRepaymentListener listener) {
        this.listener = listener;
    }

    /**
     * Headers and useCache go to createCustomService unchanged. The endpoint is read from the session
     * singleton on each call, not cached.
     */
    public void loanRepayment(int tag, HashMap<String, String> headers, boolean useCache, LoanRepaymentRequest loanRepaymentRequest) {
        executeTask(tag, NetworkService.createCustomService(headers,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).loanRepayment(loanRepaymentRequest), this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Only the body is forwarded, so the listener cannot see the HTTP status or headers from
        // here.
        listener.onLoanRepaymentSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onLoanRepaymentFailed(message, errorObj);
    }

    public interface LoanRepaymentListener {
        public void onLoanRepaymentSuccess(GenericTransactionResponse response);

        public void onLoanRepaymentFailed(String message, ErrorObj errorObj);
    }
}
