/*
 * Validates the client for a Western Union transfer, choosing the send or receive endpoint from
 * the transaction value fixed at construction. validateClient builds a service with no headers and
 * caching off, then picks the parameterless call for that direction. It hands that call to
 * executeTask with an inline callback, which forwards the Response on success, or the message and
 * ErrorObj on failure, to the listener.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.WesternUnionValidateClientResponse;
import com.obledor.com.bt.network.presenters.WesternUnionValidateClientPresenter;

import retrofit2.Call;
import retrofit2.Response;

public class WesternUnionSendMoneyValidateClientModel extends BaseModel {
    private WesternUnionSendMoneyValidateInfoModelListener modelListener;
    /**
     * Decides the endpoint on every validateClient call; it is set only in the constructor, so one
     * instance always validates in the same direction.
     */
    private WesternUnionValidateClientPresenter.WesternUnionValidateClientTransaction transaction;

    public WesternUnionSendMoneyValidateClientModel(WesternUnionSendMoneyValidateInfoModelListener listener, WesternUnionValidateClientPresenter.WesternUnionValidateClientTransaction transaction) {
        this.modelListener = listener;
        this.transaction = transaction;
    }

    public void validateClient(int requestCode) {

        BaseModel.BaseModelInterface<WesternUnionValidateClientResponse> modelInterface = new BaseModel.BaseModelInterface<WesternUnionValidateClientResponse>() {
            @Override
            public void onTaskSuccess(Call<WesternUnionValidateClientResponse> call, Response<WesternUnionValidateClientResponse> response) {
                modelListener.onSuccess(response);
            }

            @Override
            public void onTaskFailed(String message, ErrorObj error) {
                modelListener.onFail(message,error);
            }
        };

        // Unlike the other Western Union models, headers and cache are not under the caller's
        // control: null headers and useCache false are passed every time.
        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, null);

        Call<WesternUnionValidateClientResponse> request;
        // Compared by reference with SEND; any other value, including null, falls through to the
        // receive endpoint.
        if(transaction==WesternUnionValidateClientPresenter.WesternUnionValidateClientTransaction.SEND){
            request = mobileApiInterface.westernUnionValidateClientSend();
        }else {
            request = mobileApiInterface.westernUnionValidateClientReceive();
        }

        executeTask(requestCode, request, modelInterface, WesternUnionValidateClientResponse.class);
    }


    public interface WesternUnionSendMoneyValidateInfoModelListener {
        void onSuccess(Response<WesternUnionValidateClientResponse> response);

        void onFail(String message, ErrorObj errorObj);
    }
}
