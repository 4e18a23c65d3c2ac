/*
 * Sends a new message for a MessageSendView and reports the outcome back to it. sendNewMessage,
 * declared after the callbacks, is the entry point: it checks the input, stores the component tag,
 * may show a loading indicator and starts the send on a new MessagesModel that calls back into
 * this presenter. Each callback hides the indicator only when BaseModel reports no pending tasks
 * for the stored tag, then forwards the result; success passes only the body's result to
 * MessageActionOutput.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.messages.MessagesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageSendView;
import com.obledor.android.core.model.input.messages.MessageSendInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageSend;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

import retrofit2.Response;

public class MessageSendPresenter extends BasePresenter<MessageSendView> implements MessagesModel.SendMessageListener {

    private static final String TAG = "MessageSendPresenter";

    /**
     * Written by sendNewMessage and read by both callbacks; a second send before the first answers
     * replaces it.
     */
    private Integer componentTag;

    @Override
    public void onSendMessageFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendMessageFailed(errorMessage, errorObj);
    }

    @Override
    public void onSendMessageSuccess(Response<ResponseMessageSend> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        MessageActionOutput messageSendOutput = null;
        // A null response leaves the output null, and the view still receives it as a success.
        if (response != null)
            messageSendOutput = new MessageActionOutput(response.body().getResult());
        getViewState().onSendMessageSuccess(messageSendOutput);
    }

    public void sendNewMessage(MessageSendInput input) {
        // A null input goes straight to the view's failure callback with InvalidInputErrorCode and
        // the localized invalid-input text, before the tag is stored or any indicator is shown.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendMessageFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for this tag; the
        // callbacks repeat this test before hiding it.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        messagesModel.sendMessage(false, null, input);

    }
}
