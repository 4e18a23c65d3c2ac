/*
 * Requests an SMS token through SendSmsTokenModel and passes the outcome to the view. sendSmsToken
 * records the component tag, may show the loading indicator and starts the request. The model then
 * calls back into onSendSmsTokenSuccess or onSendSmsTokenFailed, which may hide the indicator and
 * forward the result.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.com.bt.network.models.SendSmsTokenModel;
import com.obledor.com.bt.network.views.TransactionSmsAuthenticationView;

import java.util.HashMap;

public class TransactionSmsAuthenticationPresenter extends BasePresenter<TransactionSmsAuthenticationView> implements SendSmsTokenModel.SendSmsTokenListener {

    /**
     * Tag of the most recent request, which both callbacks use when checking for pending tasks. A
     * later call replaces the tag that an earlier request's callback will check.
     */
    private int componentTag;

    public void sendSmsToken(int componentTag, String lMessage, HashMap<String, String> extraHeaders) {
        SendSmsTokenModel sendSmsTokenModel = new SendSmsTokenModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        sendSmsTokenModel.sendSmsToken(componentTag, lMessage, extraHeaders);
    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken responseSendSmsToken) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the token id from the response result reaches the view.
        getViewState().onSendSmsTokenSuccess(responseSendSmsToken.getResult().getTokenId());
    }

    @Override
    public void onSendSmsTokenFailed(String generalError, ErrorObj errorData) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onSendSmsTokenFailed(generalError, errorData);
    }
}
