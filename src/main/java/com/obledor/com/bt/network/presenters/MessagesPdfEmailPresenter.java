package com.obledor.com.bt.network.presenters;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.models.MessagesPdfEmailModel;
import com.obledor.com.bt.network.objects.request.MessagesEmailAttachmentRequest;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;
import com.obledor.com.bt.network.views.MessagesPdfEmailView;

public class MessagesPdfEmailPresenter extends BasePresenter<MessagesPdfEmailView> implements MessagesPdfEmailModel.MessagesPdfEmailListener {

    private static final String TAG = MessagesPdfEmailPresenter.class.getSimpleName();
    private Integer componentTag;

    /**
     * Replaced on every request, so it always refers to the model of the most recent call.
     */
    private MessagesPdfEmailModel model;

    /**
     * Sends a message by email and fetches a message as a PDF, both driven by a
     * MessagesEmailAttachmentRequest and reported back to MessagesPdfEmailView. Each request
     * method creates a new model with this presenter as listener, stores the tag, and shows
     * loading only if that tag has no pending model tasks. All four callbacks hide loading without
     * checking pending tasks before forwarding the result. The PDF failure passes only the fault
     * text to the view, while the email failure also passes the error object.
     */
    public void sendMessageEmail(int tag, final MessagesEmailAttachmentRequest messagesEmailAttachmentRequest) {
        model = new MessagesPdfEmailModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.SendEmail(componentTag, false, null, messagesEmailAttachmentRequest);
    }

    public void getMessagePdf(int tag, final MessagesEmailAttachmentRequest messagesEmailAttachmentRequest) {
        model = new MessagesPdfEmailModel(this);
        componentTag = tag;
        if (!BaseModel.existPendingTasks(tag)) {
            getViewState().showLoading();
        }
        model.getMessagePdf(componentTag, false, null, messagesEmailAttachmentRequest);
    }

    @Override
    public void onSendMessagesEmailSuccess(MessagesGenericResponse response) {
        getViewState().hideLoading();
        getViewState().onSendEmailSuccess(response);
    }

    @Override
    public void onSendMessagesEmailFailed(String fault, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onSendEmailFailed(fault, errorObj);
    }

    @Override
    public void onGetPdfSuccess(MessagesResponseBase64 response) {
        getViewState().hideLoading();
        getViewState().onGetPDFSuccess(response);
    }

    @Override
    public void onGetPdfFailed(String fault, ErrorObj errorObj) {
        getViewState().hideLoading();
        getViewState().onGetPDFFailed(fault);
    }
}
