/*
 * Serves two message actions, emailing an attachment and fetching a message as a Base64 PDF,
 * through one listener interface. SendEmail runs on this model, which acts as its own callback for
 * MessagesGenericResponse. getMessagePdf instead creates a fresh private MessagesPdfModel on each
 * call, since a Java class cannot implement BaseModelInterface twice with different type
 * arguments. That helper reports to the same listener's PDF methods. Both requests take the same
 * MessagesEmailAttachmentRequest, and both build a service on the session's project endpoint.
 */
package com.obledor.com.bt.network.models;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.MobileApiInterface;
import com.obledor.com.bt.network.objects.request.MessagesEmailAttachmentRequest;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesPdfEmailModel extends BaseModel implements BaseModel.BaseModelInterface<MessagesGenericResponse> {

    /**
     * Public field; getMessagePdf copies its current value into the helper, so reassigning it
     * later does not redirect a PDF request already started.
     */
    public MessagesPdfEmailListener listener;

    public MessagesPdfEmailModel(MessagesPdfEmailListener listener) {
        this.listener = listener;
    }

    public void SendEmail(int tag, boolean useCache, HashMap<String, String> headers, MessagesEmailAttachmentRequest emailAttachmentRequest) {
        executeTask(tag, NetworkService.createCustomService(headers,
                useCache,
                MobileApiInterface.class,
                SessionInformation.getSingleton().getProjectEndpoint()).sendMessageEmail(emailAttachmentRequest), this, MessagesGenericResponse.class);
    }


    public void getMessagePdf(int tag, boolean useCache, HashMap<String, String> headers, MessagesEmailAttachmentRequest emailAttachmentRequest) {
        // A new helper on each call gives every PDF request its own BaseModel instance and
        // callback; this method keeps no reference to the helper after handing off the request.
        MessagesPdfModel messagesPdfModel = new MessagesPdfModel(listener);
        messagesPdfModel.getMessagePdf(tag, useCache, headers, emailAttachmentRequest);
    }

    @Override
    public void onTaskSuccess(Call<MessagesGenericResponse> call, Response<MessagesGenericResponse> response) {
        listener.onSendMessagesEmailSuccess(response.body());
    }

    @Override
    public void onTaskFailed(String message, ErrorObj errorObj) {
        listener.onSendMessagesEmailFailed(message, errorObj);
    }

    /**
     * Static nested class, so it holds no reference to the outer model; the listener passed in is
     * its only link back to the caller.
     */
    private static class MessagesPdfModel extends BaseModel implements BaseModel.BaseModelInterface<MessagesResponseBase64> {
        public MessagesPdfEmailListener listener;

        public MessagesPdfModel(MessagesPdfEmailListener listener) {
            this.listener = listener;
        }

        public void getMessagePdf(int tag, boolean useCache, HashMap<String, String> headers, MessagesEmailAttachmentRequest emailAttachmentRequest) {
            executeTask(tag, NetworkService.createCustomService(headers,
                    useCache,
                    MobileApiInterface.class,
                    SessionInformation.getSingleton().getProjectEndpoint()).getMessagePdf(emailAttachmentRequest), this, MessagesResponseBase64.class);
        }

        @Override
        public void onTaskSuccess(Call<MessagesResponseBase64> call, Response<MessagesResponseBase64> response) {
            listener.onGetPdfSuccess(response.body());
        }

        @Override
        public void onTaskFailed(String message, ErrorObj errorObj) {
            listener.onGetPdfFailed(message, errorObj);
        }
    }

    /**
     * Implementers must handle both the PDF and the email outcomes even if they use only one flow,
     * since both models report through this interface.
     */
    public interface MessagesPdfEmailListener {
        public void onGetPdfSuccess(MessagesResponseBase64 responseBase64);

        public void onGetPdfFailed(String message, ErrorObj errorObj);

        public void onSendMessagesEmailSuccess(MessagesGenericResponse response);

        public void onSendMessagesEmailFailed(String message, ErrorObj errorObj);
    }
}
