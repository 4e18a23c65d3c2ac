/*
 * Sends an investment-fund application through the mobile API and reports the outcome to a single
 * listener. applyForInvestmentFunds builds a Retrofit call and hands it to BaseModel.executeTask
 * with this object as the callback. BaseModel then calls onTaskSuccess or onTaskFailed, and each
 * forwards straight to the listener. The listener is set at construction and kept in a public
 * field that is read on every callback.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.ApplyForInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ApplyForInvestmentFundsModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    public ApplyForInvestmentFundsModel(ApplyInvestmentFundsListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a service on the session's project endpoint with the caller's headers and
     * useCache flag. BaseModel runs the call under componentTag.
     */
    public void applyForInvestmentFunds(int componentTag, boolean useCache, HashMap<String, String> customHeaders, ApplyForInvestmentFundsRequest applyForInvestmentFundsRequest) {
        Call<GenericTransactionResponse> applyForInvFunds = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .applyForInvFunds(applyForInvestmentFundsRequest);

        executeTask(componentTag, applyForInvFunds, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // The listener receives response.body() unwrapped, so checking the transaction result is
        // left to it.
        listener.onApplyInvestmentFundsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        // Error text and error object arrive from BaseModel and go to the listener unchanged.
        listener.onApplyInvestmentFundsFailed(errorMessage, errorObj);
    }

    public interface ApplyInvestmentFundsListener {
        void onApplyInvestmentFundsSuccess(GenericTransactionResponse applyInvestmentFundsResponse);

        void onApplyInvestmentFundsFailed(String errorMessage, ErrorObj errorObj);
    }

    public ApplyInvestmentFundsListener listener;
}
