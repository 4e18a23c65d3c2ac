/*
 * Submits a request to email account statements and tells a listener whether it succeeded.
 * sendEmail creates a service with no headers, no cache and the session's project endpoint. It
 * then hands the call to executeTask with this object as the callback. The response body is never
 * read, so success carries no data.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.SendEmailStatementRequest;
import com.obledor.com.bt.network.objects.responses.GenericItemListResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SendStatementByEmail extends BaseModel implements BaseModel.BaseModelInterface<GenericItemListResponse> {

    /**
     * Package-private and non-final, but only the constructor assigns it; both callbacks
     * dereference it without a check.
     */
    SendEmailStatementsListener listener;

    public SendStatementByEmail(SendEmailStatementsListener listener) {
        this.listener = listener;
    }

    public void sendEmail(int tag, SendEmailStatementRequest sendEmailStatementRequest) {
        Call<GenericItemListResponse> call = NetworkService.<MobileApiInterface>createCustomService(
                null,
                false,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint())
                .sendStatementsByEmail(sendEmailStatementRequest);
        executeTask(tag, call, this, GenericItemListResponse.class);
    }

    @Override
    public void onTaskSuccess(Call<GenericItemListResponse> call, Response<GenericItemListResponse> response) {
        // The GenericItemListResponse is dropped, so callers learn only that the task reported
        // success.
        listener.onEmailSendSuccess();
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onEmailSendFailed(errorMessage, errorObj);
    }

    public interface SendEmailStatementsListener {
        void onEmailSendSuccess();

        void onEmailSendFailed(String errorMessage, ErrorObj errorObj);
    }
}
