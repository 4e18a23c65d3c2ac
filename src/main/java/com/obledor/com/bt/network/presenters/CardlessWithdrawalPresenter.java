/*
 * Submits a cardless withdrawal and passes the result to the view. makeCardlessWithdrawal stores
 * the tag, shows loading when no tasks are pending and calls the model with headers built from the
 * username and token. The callbacks hide loading when idle, then forward the response body or a
 * visible error message.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.CardlessWithdrawalModel;
import com.obledor.com.bt.network.objects.request.CardlessWithdrawalRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.views.CardlessWithdrawalView;

import retrofit2.Response;

public class CardlessWithdrawalPresenter extends BaseExecutionPresenter<CardlessWithdrawalView>
        implements CardlessWithdrawalModel.CardlessWithdrawalListener {

    /**
     * Replaced by a new model on every makeCardlessWithdrawal call; it is kept so the field refers
     * to the latest request's model.
     */
    CardlessWithdrawalModel model;
    int componentTag;

    public void makeCardlessWithdrawal(String username, String token, int componentTag, CardlessWithdrawalRequest request) {
        model = new CardlessWithdrawalModel(this);
        this.componentTag = componentTag;
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        model.makeCardlessWithdrawal(componentTag, false, getExtraHeaders(username, token), request);
    }


    @Override
    public void onGetCardlessWithdrawalSuccess(Response<GenericTransactionResponse> response) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Only a null response is turned into null. The body is forwarded without
        // validateResponse, so the view must check it.
        if (response != null) {
            getViewState().onGetCardlessWithdrawalSuccess(response.body());
        } else {
            getViewState().onGetCardlessWithdrawalSuccess(null);
        }
    }

    @Override
    public void onGetCardlessWithdrawalFailed(String error, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }

        // Turns the raw error and error object into the message shown to the user.
        String errorMsg = NetworkErrorManagement.getInstance().getVisibleMessage(error, errorObj);
        getViewState().onGetCardlessWithdrawalFailed(errorMsg);
    }
}
