/*
 * Requests an investment document and reports the result to a listener. getInvestmentDocument
 * builds the call on the session's project endpoint with the caller's headers and caching fixed to
 * false. It then passes the call, the id and this object as the callback to executeTask.
 * onTaskSuccess and onTaskFailed forward the full Response, or the message and error object, to
 * the listener unchanged.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.InvestmentDocumentRequest;
import com.obledor.com.bt.network.objects.responses.InvestmentDocumentResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class InvestmentDocumentModel extends BaseModel implements BaseModel.BaseModelInterface<InvestmentDocumentResponse> {

    /**
     * Package-private and assigned in the constructor; either callback throws a
     * NullPointerException if it is null.
     */
    InvestmentDocumentListener listener;

    public InvestmentDocumentModel(InvestmentDocumentListener listener) {
        this.listener = listener;
    }


    public void getInvestmentDocument(int id, HashMap<String, String> mHeaders, InvestmentDocumentRequest request) {
        // Caching is hard-coded off here, unlike the models that take a cache flag. The endpoint
        // is read from the session singleton on each call.
        Call<InvestmentDocumentResponse> call = NetworkService.createCustomService(mHeaders, false, MobileApiInterface.class, SessionInformation.getSingleton().getProjectEndpoint()).getInvestmentDocument(request);
        executeTask(id, call, this, InvestmentDocumentResponse.class);
    }


    @Override
    public void onTaskSuccess(Call<InvestmentDocumentResponse> call, Response<InvestmentDocumentResponse> response) {
        // The whole Response is handed on, not only its body.
        listener.onInvestmentDocumentSuccess(response);
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onInvestmentDocumentFailed(message, errorObj);
    }

    public interface InvestmentDocumentListener {
        void onInvestmentDocumentSuccess(Response<InvestmentDocumentResponse> response);

        void onInvestmentDocumentFailed(String message, ErrorObj errorObj);

    }
}
