/*
 * Sends a savings withdrawal, with the model acting as its own executeTask callback.
 * withdrawSavings builds a service against the session's project endpoint, wraps the request in a
 * call and passes this. onTaskSuccess and onTaskFailed then forward the Response, or the message
 * and ErrorObj, to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.WithdrawSavingsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawSavingsModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    /**
     * Public and not final, so it can be replaced after construction; the callbacks read it when a
     * result arrives, so a listener swapped in mid-request receives that result.
     */
    public WithdrawSavingsListener listener;

    public WithdrawSavingsModel(WithdrawSavingsListener listener) {
        this.listener = listener;
    }

    public void withdrawSavings(int requestCode, boolean useCache, HashMap<String, String> headers, WithdrawSavingsRequest request) {


        // Reads the endpoint from the SessionInformation singleton at call time, so the session
        // must already hold it when withdrawSavings runs.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(headers, useCache,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());

        Call<GenericTransactionResponse> withdrawSavings = mobileApiInterface.whithdrawSaving(request);

        // Passing this means every request from this instance goes through the same two overrides
        // below.
        executeTask(requestCode, withdrawSavings, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        listener.onWithdrawSavingsSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        listener.onWithdrawSavingsFailed(message, error);
    }


    public interface WithdrawSavingsListener {

        void onWithdrawSavingsSuccess(Response<GenericTransactionResponse> transfersCCPendingGetAllResponse);

        void onWithdrawSavingsFailed(String message, ErrorObj error);
    }
}
