/*
 * Fetches the fee for a cardless withdrawal and hands the outcome to a listener. The model is its
 * own callback. getFeeCardlessWithdrawal builds a service with no custom headers, caching off and
 * the session's project endpoint, then runs the call through executeTask with this. The overrides
 * then forward either the full response or the error.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CardlessWithdrawalRequest;
import com.obledor.com.bt.network.objects.responses.CardlessWithdrawalResponse;

import retrofit2.Call;
import retrofit2.Response;

public class GetFeeCardlessWithdrawalModel extends BaseModel implements BaseModel.BaseModelInterface<CardlessWithdrawalResponse> {


    /**
     * Package-private, so classes in this package can replace it. The callbacks read it when the
     * task finishes.
     */
    GetFeeCardlessWithdrawalListener listener;

    public GetFeeCardlessWithdrawalModel(GetFeeCardlessWithdrawalListener listener) {
        this.listener = listener;
    }


    /**
     * requiredID is the task id. There is no cache option, because the flag is fixed to false.
     */
    public void getFeeCardlessWithdrawal(int requiredID, CardlessWithdrawalRequest cardlessWithdrawalRequest) {

        executeTask(requiredID, NetworkService.createCustomService(null, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .getFeeCardlessWithdrawal(cardlessWithdrawalRequest), this, CardlessWithdrawalResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CardlessWithdrawalResponse> call, Response<CardlessWithdrawalResponse> response) {
        listener.onGetFeeCardlessWithdrawalSuccess(response);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetFeeCardlessWithdrawalFailed(errorMessage, errorObj);
    }

    public interface GetFeeCardlessWithdrawalListener {
        void onGetFeeCardlessWithdrawalSuccess(Response<CardlessWithdrawalResponse> cardlessWithdrawalResponse);

        void onGetFeeCardlessWithdrawalFailed(String errorMessage, ErrorObj errorObj);
    }
}
