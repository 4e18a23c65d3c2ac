/*
 * Sends one buy or redeem investment fund request and reports the outcome to a
 * BuyRedeemInvestmentFundsView. buyRedeemInvestmentFunds stores the tag, may show loading, and
 * hands the request to a fresh model with extra headers built from the widget and access token.
 * The model's listener callbacks here hide loading once no tasks are pending for the tag, then
 * forward the result.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.BuyRedeemInvestmentFundsModel;
import com.obledor.com.bt.network.objects.request.BuyRedeemInvestmentFundsRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.BuyRedeemInvestmentFundsView;

public class BuyRedeemInvestmentFundsPresenter extends BaseExecutionPresenter<BuyRedeemInvestmentFundsView> implements BuyRedeemInvestmentFundsModel.BuyRedeemInvestmentFundsListener {

    private int componentTag;

    public void buyRedeemInvestmentFunds(String widget, String accessToken, int componentTag, BuyRedeemInvestmentFundsRequest buyRedInvRequest) {
        BuyRedeemInvestmentFundsModel buyRedeemInvestmentFundsModel = new BuyRedeemInvestmentFundsModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        buyRedeemInvestmentFundsModel.buyRedeemInvestmentFunds(componentTag, false, getExtraHeaders(widget, accessToken), buyRedInvRequest);
    }

    @Override
    public void onBuyRedeemInvFundsSuccess(GenericTransactionResponse genericTransactionResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // A response that fails validateResponse still reaches the view's success callback, but as
        // null, so that handler has to cope with null. Only failures the model reports go to
        // onBuyRedeemInvFundsFailed.
        if (NetworkErrorManagement.getInstance().validateResponse(genericTransactionResponse)) {
            getViewState().onBuyRedeemInvFundsSuccess(genericTransactionResponse);
        } else {
            getViewState().onBuyRedeemInvFundsSuccess(null);
        }
    }

    @Override
    public void onBuyRedeemInvFundsFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onBuyRedeemInvFundsFailed(message, error);
    }
}
