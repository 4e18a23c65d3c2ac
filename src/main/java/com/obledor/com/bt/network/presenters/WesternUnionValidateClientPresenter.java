/*
 * Checks a client for the send or receive flow and reports the outcome to the view. validateClient
 * builds a new listener for each call and a model given the transaction type, then starts
 * validation with the caller's tag. Success passes the response result on. Failure passes one
 * user-visible message built by NetworkErrorManagement from the fail text and error object.
 */
package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.models.WesternUnionSendMoneyValidateClientModel;
import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;
import com.obledor.com.bt.network.views.WesternUnionValidateClientView;

import retrofit2.Response;

public class WesternUnionValidateClientPresenter extends BasePresenter<WesternUnionValidateClientView> {

    /**
     * Selects which flow the validation is run for; it is handed to the model constructor along
     * with the listener.
     */
    public enum WesternUnionValidateClientTransaction
    {
        SEND,
        RECEIVE,
    }

    public void validateClient(int tag, WesternUnionValidateClientTransaction transactionType) {
        WesternUnionSendMoneyValidateClientModel.WesternUnionSendMoneyValidateInfoModelListener modelListener = new WesternUnionSendMoneyValidateClientModel.WesternUnionSendMoneyValidateInfoModelListener() {
            @Override
            public void onSuccess(Response<WesternUnionValidateClientResponse> response) {
                getViewState().onWesternUnionValidateClientSuccess(response.body().getResult());
            }

            @Override
            public void onFail(String failMessage, ErrorObj errorObj) {
                // The view receives a single message string here, unlike the other presenters,
                // which pass the raw fail message and error object.
                getViewState().onWesternUnionValidateClientFail(NetworkErrorManagement.getInstance().getVisibleMessage(failMessage,errorObj));
            }
        };

        new WesternUnionSendMoneyValidateClientModel(modelListener, transactionType)
                .validateClient(tag);
    }
}
