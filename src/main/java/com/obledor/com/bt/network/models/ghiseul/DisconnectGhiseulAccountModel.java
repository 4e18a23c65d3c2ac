/*
 * Disconnects the user's Ghiseul account. disconnectGhiseulAccountAccount builds a service on the
 * session's project endpoint, sends a fresh RequestEmpty through disconnectGhiseulAccount, and
 * passes this as the executeTask callback; the model's own overrides then notify the listener.
 * Unlike the other models here, a success hands over only the response body.
 */
package com.obledor.com.bt.network.models.ghiseul;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import retrofit2.Call;
import retrofit2.Response;

public class DisconnectGhiseulAccountModel extends BaseModel<GenericTransactionResponse> implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    /**
     * Package-private, so classes in this package can reassign it; the overrides read it at
     * delivery time.
     */
    DisconnectGhiseulAccountInterface disconnectGhiseulAccountInterface;

    public DisconnectGhiseulAccountModel(DisconnectGhiseulAccountInterface disconnectGhiseulAccountInterface) {
        this.disconnectGhiseulAccountInterface = disconnectGhiseulAccountInterface;
    }

    public void disconnectGhiseulAccountAccount(int requestCode) {

        MobileApiInterface mobileApiInterface = NetworkService.createCustomService(null, false,
                MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint());

        // A new RequestEmpty is built for each call, so no request object is shared between calls.
        Call<GenericTransactionResponse> disconnectGhiseulAccount = mobileApiInterface.disconnectGhiseulAccount(new RequestEmpty());
        executeTask(requestCode, disconnectGhiseulAccount, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Only the body is passed on, so the HTTP status and headers are dropped; Retrofit's
        // Response.body() can be null, and the listener must allow for that.
        disconnectGhiseulAccountInterface.onDisconnectGhiseulAccountSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj error) {
        disconnectGhiseulAccountInterface.onDisconnectGhiseulAccountFailed(message, error);
    }

    public interface DisconnectGhiseulAccountInterface {
        void onDisconnectGhiseulAccountSuccess(GenericTransactionResponse response);

        void onDisconnectGhiseulAccountFailed(String message, ErrorObj error);
    }
}
