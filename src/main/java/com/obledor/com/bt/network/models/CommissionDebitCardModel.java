/*
 * Fetches the commission that applies to one debit card and hands the decoded result to a listener
 * supplied by the caller. The model is also its own task callback. getCommissionDebitCard builds
 * the service and the call, then passes this to executeTask. The base class later reaches
 * onTaskSuccess or onTaskFailed, and each one forwards to the listener stored at construction.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.CommissionDebitCardResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CommissionDebitCardModel extends BaseModel implements BaseModel.BaseModelInterface<CommissionDebitCardResponse> {

    /**
     * Set once in the constructor and read by both callbacks without a null check, so it must be
     * non-null before any request finishes.
     */
    CommissionDebitCardInterface debitCardInterface;

    public CommissionDebitCardModel(CommissionDebitCardInterface pInterface) {
        this.debitCardInterface = pInterface;
    }

    /**
     * useCache and additionalHeaders go straight to createCustomService, and cardUID is the only
     * value sent to the endpoint. componentTag is used only by executeTask.
     */
    public void getCommissionDebitCard(int componentTag, boolean useCache,String cardUID, HashMap<String, String> additionalHeaders){
        MobileApiInterface service = NetworkService.createCustomService(additionalHeaders,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint());

        Call<CommissionDebitCardResponse> call = service.getCommissionDebitCard(cardUID);

        executeTask(componentTag, call, this, CommissionDebitCardResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<CommissionDebitCardResponse> call, Response<CommissionDebitCardResponse> response) {
        // Only the decoded body is passed on, so the listener never sees the HTTP status or
        // headers.
        debitCardInterface.onCommissionDebitCardSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String error, ErrorObj errorObj) {
        debitCardInterface.onCommissionDebitCardFailed(error, errorObj);
    }

    public interface CommissionDebitCardInterface {
        void onCommissionDebitCardSuccess(CommissionDebitCardResponse response);

        void onCommissionDebitCardFailed(String error, ErrorObj errorObj);

    }
}
