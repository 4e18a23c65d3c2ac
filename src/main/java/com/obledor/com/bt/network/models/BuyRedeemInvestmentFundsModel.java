/*
 * Sends a buy or redeem order for investment funds through the mobile API and returns the
 * transaction reply to a listener. buyRedeemInvestmentFunds creates the call and hands it to
 * BaseModel.executeTask with this object as callback. The success path forwards the parsed
 * GenericTransactionResponse, and the failure path forwards the error text and object.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.BuyRedeemInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BuyRedeemInvestmentFundsModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    public BuyRedeemInvestmentFundsModel(BuyRedeemInvestmentFundsListener listener) {
        this.listener = listener;
    }

    /**
     * Same pattern as the fund application: the session endpoint, the caller's headers and
     * useCache flag, and one task under componentTag.
     */
    public void buyRedeemInvestmentFunds(int componentTag, boolean useCache, HashMap<String, String> customHeaders, BuyRedeemInvestmentFundsRequest buyRedeemInvestmentFundsRequest) {
        Call<GenericTransactionResponse> buyRedeemInvFunds = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint())
                .buyRedeemInvestmentFunds(buyRedeemInvestmentFundsRequest);

        executeTask(componentTag, buyRedeemInvFunds, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // The body is forwarded unchecked, so interpreting the transaction result is left to the
        // listener.
        listener.onBuyRedeemInvFundsSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onBuyRedeemInvFundsFailed(errorMessage, errorObj);
    }

    public interface BuyRedeemInvestmentFundsListener {
        void onBuyRedeemInvFundsSuccess(GenericTransactionResponse genericTransactionResponse);

        void onBuyRedeemInvFundsFailed(String errorMessage, ErrorObj errorObj);
    }

    /**
     * Public field set by the constructor; the callbacks read it at completion time, so replacing
     * it before then changes who is notified.
     */
    public BuyRedeemInvestmentFundsListener listener;
}
