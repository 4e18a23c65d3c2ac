/*
 * Fetches the loan repayment account and relays the outcome to a listener. getLoanAccount builds a
 * Retrofit call with no request body and no custom headers on the session's project endpoint. It
 * passes the call to BaseModel.executeTask with this model as the callback, so onTaskSuccess and
 * onTaskFailed carry the result back to the listener stored at construction.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.LoanRepaymentAccountResponse;

import retrofit2.Call;
import retrofit2.Response;

public class RepaymentLoanAccountModel extends BaseModel implements BaseModel.BaseModelInterface<LoanRepaymentAccountResponse> {

    public interface LoanAccountListener {
        void onGetLoanAccountSuccess(LoanRepaymentAccountResponse response);

        void onGetLoanAccountFailed(String errorMessage, ErrorObj errorObj);

    }

    /**
     * The field is public and not final, so callers may swap it between requests; each callback
     * uses whatever value the field holds when it runs.
     */
    public LoanAccountListener listener;

    public RepaymentLoanAccountModel(LoanAccountListener listener) {
        this.listener = listener;
    }

    public void getLoanAccount(int tag, boolean useCache) {
        Call<LoanRepaymentAccountResponse> loanRepaymentAccountResponseCall =
                NetworkService.createCustomService(null, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getLoanAccount();
        executeTask(tag, loanRepaymentAccountResponseCall, RepaymentLoanAccountModel.this, LoanRepaymentAccountResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<LoanRepaymentAccountResponse> call, Response<LoanRepaymentAccountResponse> response) {
        // Hands over response.body() only; the surrounding Response is not exposed to the
        // listener.
        listener.onGetLoanAccountSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetLoanAccountFailed(errorMessage, errorObj);
    }
}
