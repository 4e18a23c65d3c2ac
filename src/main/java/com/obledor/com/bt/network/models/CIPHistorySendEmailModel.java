/*
 * Asks the mobile API to email one history transaction to an address and reports a success flag
 * and message to a listener. sendEmail packs the transaction id and email into a request, builds
 * the service with a null endpoint argument, and runs it under the class-wide COMPONENT_TAG with
 * this object as callback. The success path unpacks result.success and result.message, and
 * failures pass the error through.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.CIPHistorySendEmailRequest;
import com.obledor.com.bt.network.objects.responses.GenericTransactionResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class CIPHistorySendEmailModel extends BaseModel implements BaseModel.BaseModelInterface<GenericTransactionResponse> {

    /**
     * Same value for all instances, taken from the class hash code.
     */
    public static final Integer COMPONENT_TAG = CIPHistorySendEmailModel.class.hashCode();
    public CIPHistorySendEmailModelListener cipHistorySendEmailModelListener;

    public CIPHistorySendEmailModel(CIPHistorySendEmailModelListener cipHistorySendEmailModelListener) {
        this.cipHistorySendEmailModelListener = cipHistorySendEmailModelListener;
    }

    public void sendEmail(boolean useCache, HashMap<String, String> customHeaders, String transactionId, String email){
        Call<GenericTransactionResponse> sendEmail = NetworkService.createCustomService(customHeaders, useCache, MobileApiInterface.class, null).cipHistorySendEmail(new CIPHistorySendEmailRequest(transactionId, email));
        executeTask(COMPONENT_TAG, sendEmail, this, MessagesResponseBase64.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericTransactionResponse> call, Response<GenericTransactionResponse> response) {
        // Reads body().getResult() twice, once for the flag and once for the message; the listener
        // never sees the Response itself.
        cipHistorySendEmailModelListener.onSendEmailSuccess(response.body().getResult().isSuccess(), response.body().getResult().getMessage());
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        cipHistorySendEmailModelListener.onSendEmailFail(errorMessage, errorObj);
    }

    public interface CIPHistorySendEmailModelListener {
        void onSendEmailSuccess(boolean success, String message);
        void onSendEmailFail(String errorMessage, ErrorObj errorObj);
    }

}
