/*
 * Submits an invoice payment and turns both server-side rejections and transport failures into one
 * failure callback that carries a display message. makeInvoicePayment sends the caller's request,
 * with the headers and caching the caller chooses, to the session's project endpoint, and uses
 * this object as the callback. On success, the result flag in the body decides the branch. On
 * failure, NetworkErrorManagement turns the service name and error into the visible message.
 */
package com.obledor.com.bt.network.models.smartbill;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.NetworkErrorManagement;
import com.obledor.com.bt.network.objects.request.smartbill.SmartBillPayRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SmartBillPayModel extends BaseModel<GenericTransactionResponse> implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    private SmartBillPayListener listener;

    public SmartBillPayModel(SmartBillPayListener listener) {
        this.listener = listener;
    }

    public void makeInvoicePayment(int requestCode, boolean useCache, HashMap<String, String> headers, SmartBillPayRequest smartBillPayRequest){
        executeTask(requestCode, NetworkService.createCustomService(headers, useCache, MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).invoicePayment(smartBillPayRequest), this, GenericTransactionResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // A reply that arrives but reports isSuccess as false still counts as a failure: the
        // listener gets the result's own message, and the return skips onTransferSuccess.
        if (!response.body().getResult().isSuccess()) {
            listener.onTransferFailed(response.body().getResult().getMessage());
            return;
        }
        // The whole Response is passed rather than just the body, so the listener can also read
        // the HTTP status and headers.
        listener.onTransferSuccess(response);
    }

    @Override
    public void onTaskFailed(String serviceName, ErrorObj errorObj) {
        String message = NetworkErrorManagement.getInstance().getVisibleMessage(serviceName, errorObj);
        listener.onTransferFailed(message);
    }

    public interface SmartBillPayListener{
        void onTransferSuccess(Response<GenericTransactionResponse> response);

        void onTransferFailed(String message);
    }
}
