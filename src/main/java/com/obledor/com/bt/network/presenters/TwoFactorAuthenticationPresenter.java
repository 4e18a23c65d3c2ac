/*
 * Drives two independent requests for the two-factor screen: a two-factor authentication check and
 * an SMS token send. Each starter stores the component tag, shows loading when nothing is pending
 * for that tag and calls its model. The matching success or failure callback hides loading under
 * the same check and forwards the result. Both flows share one componentTag field, so starting one
 * while the other runs changes the tag that the earlier flow's callbacks check.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendSmsToken;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.SendSmsTokenModel;
import com.obledor.com.bt.network.models.TwoFactorAuthenticationModel;
import com.obledor.com.bt.network.objects.request.twoFactorAuthenticationRequest;
import com.obledor.com.bt.network.objects.responses.BooleanResponse;
import com.obledor.com.bt.network.views.TwoFactorAuthenticationView;

public class TwoFactorAuthenticationPresenter extends BasePresenter<TwoFactorAuthenticationView> implements TwoFactorAuthenticationModel.TwoFactorAuthenticationListener, SendSmsTokenModel.SendSmsTokenListener {

    private Integer componentTag;

    public void getTwoFactorAuthentication(int componentTag, twoFactorAuthenticationRequest request) {
        TwoFactorAuthenticationModel twoFactorAuthenticationModel = new TwoFactorAuthenticationModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // No extra headers are sent for the two-factor check.
        twoFactorAuthenticationModel.getTwoFactorAuthentication(componentTag, false, null, request);
    }

    public void sendSmsToken(int componentTag) {
        SendSmsTokenModel sendSmsTokenModel = new SendSmsTokenModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        // Unlike the two-factor call, only the tag is passed; no message or headers go to the
        // model.
        sendSmsTokenModel.sendSmsToken(componentTag);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(BooleanResponse boolResponse) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // Only the boolean result from the response is forwarded.
        getViewState().onTwoFactorAuthenticationSuccess(boolResponse.getResult());
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String generalError, ErrorObj errorData) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Two-factor failures reach the view as one display message from NetworkErrorManagement,
        // whereas SMS failures below pass on the raw error and error data.
        String errorDescription = NetworkErrorManagement.getInstance().getVisibleMessage(generalError, errorData);
        getViewState().onTwoFactorAuthenticationFailed(errorDescription);
    }

    @Override
    public void onSendSmsTokenSuccess(ResponseSendSmsToken responseSendSmsToken) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view receives just the token id taken from the response result.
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
