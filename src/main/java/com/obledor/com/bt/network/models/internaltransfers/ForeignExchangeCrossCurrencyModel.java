/*
 * Posts a cross-currency foreign exchange and relays the raw outcome to a listener. The model is
 * its own callback: makeForeignExchange builds the service against the session's project endpoint
 * with the caller's headers and passes this object to executeTask. Results therefore land in
 * onTaskSuccess and onTaskFailed. No body validation happens here, so the listener receives the
 * Response as it is and must inspect it itself.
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

public class ForeignExchangeCrossCurrencyModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    ForeignExchangeListener listener;

    public ForeignExchangeCrossCurrencyModel(ForeignExchangeListener listener) {
        this.listener = listener;
    }

    public void makeForeignExchange(int requestId, HashMap<String, String> headers, ForeignExchangeRequest foreignExchangeRequest) {
        // The base endpoint is read from the SessionInformation singleton at call time, so a
        // change to the session's project endpoint applies to the next exchange.
        Call call = NetworkService.createCustomService(headers, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).makeForeignExchangeCrossCurrency(foreignExchangeRequest);
        super.executeTask(requestId, call, this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Forwarded without validating the body; any error payload inside a successful response is
        // the listener's to handle.
        listener.onForeignExchangeSuccess(response);
    }

    @Override
    public void onTaskFailed(String error, ErrorObj aErrorDetails) {
        listener.onForeignExchangeFailed(error, aErrorDetails);
    }

    public interface ForeignExchangeListener {
        void onForeignExchangeSuccess(Response<GenericTransactionResponse> response);

        void onForeignExchangeFailed(String error, ErrorObj errorDetails);
    }
}
