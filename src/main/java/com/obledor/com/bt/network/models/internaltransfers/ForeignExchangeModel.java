/*
 * Posts a foreign exchange request, with the caller's headers, to the session's project endpoint
 * and relays the outcome to a listener. It has the same shape as the cross-currency model and
 * differs only in the service method called. The instance serves as its own callback to
 * executeTask, so results arrive in onTaskSuccess or onTaskFailed. They are forwarded without
 * validation or null checks.
 */
package com.obledor.com.bt.network.models.internaltransfers;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.internaltransfers.ForeignExchangeRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ForeignExchangeModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    ForeignExchangeListener listener;

    public ForeignExchangeModel(ForeignExchangeListener listener) {
        this.listener = listener;
    }

    /**
     * requestId goes to executeTask unchanged, but the listener callbacks do not receive it. A
     * caller running several exchanges at once cannot tell them apart from the callback alone.
     */
    public void makeForeignExchange(int requestId, HashMap<String, String> headers, ForeignExchangeRequest foreignExchangeRequest) {
        Call call = NetworkService.createCustomService(headers, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).makeForeignExchange(foreignExchangeRequest);
        super.executeTask(requestId, call, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        listener.onForeignExchangeSuccess(response);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj aErrorDetails) {
        // Both the raw message and the ErrorObj are passed on; no display message is derived here,
        // unlike the ghiseul models.
        listener.onForeignExchangeFailed(error, aErrorDetails);
    }

    public interface ForeignExchangeListener {
        void onForeignExchangeSuccess(Response<GenericTransactionResponse> response);

        void onForeignExchangeFailed(String error, ErrorObj errorDetails);
    }
}
