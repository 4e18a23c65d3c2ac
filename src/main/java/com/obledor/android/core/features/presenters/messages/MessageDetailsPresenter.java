/*
 * Fetches the details of one message for a MessageDetailsView and lets the view clear the cached
 * detail response. getMessageDetails checks the input, stores its component tag, shows a loading
 * indicator unless BaseModel reports pending tasks for that tag, and asks a new MessagesModel,
 * with this presenter as listener, for the details. The success and failure callbacks test the
 * stored tag the same way before hiding the indicator and then forward to the view; success wraps
 * the whole response body in a MessageDetailsOutput.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.messages.MessagesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessageDetailsView;
import com.obledor.android.core.model.input.messages.MessageDetailsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessage;
import com.obledor.android.core.model.output.messages.MessageDetailsOutput;

import retrofit2.Response;

public class MessageDetailsPresenter extends BasePresenter<MessageDetailsView> implements MessagesModel.MessageDetailsListener {

    private static final String TAG = "MessageDetailsPresenter";

    private Integer componentTag;

    /**
     * Removes the NetworkService cache entry stored under the message detail endpoint path; it
     * does not touch componentTag or the view.
     */
    public void cleanCacheMessageDetail() {
        NetworkService.cleanResponseFromCache("private/messaging/messageDetail");
    }

    public void getMessageDetails(MessageDetailsInput input) {
        // A null input is reported through the view's failure callback with an ErrorObj holding
        // InvalidInputErrorCode and the localized invalid-input text; the model is never called
        // and no indicator is shown.
        if (input == null) {
            ErrorObj ero = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMessageDetailsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), ero);
            return;
        }
        componentTag = input.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The first argument is true here, whereas the delete, send and list presenters pass
        // false; the second argument is null in every model call in these presenters.
        messagesModel.getMessageDetails(true, null, input);

    }

    @Override
    public void onMessageDetailsFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onMessageDetailsFailed(errorMessage, errorObj);
    }

    @Override
    public void onMessageDetailsSuccess(Response<ResponseMessage> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        MessageDetailsOutput messageDetailsOutput = null;
        // A null response gives a null MessageDetailsOutput, which is still delivered through the
        // success callback.
        if (response != null)
            messageDetailsOutput = new MessageDetailsOutput(response.body());
        getViewState().onMessageDetailsSuccess(messageDetailsOutput);
    }
}
