/*
 * Loads the deleted, inbox and outbox message lists for a MessagesListView. The three request
 * methods share one shape: reject a null input through that list's own failure callback, store the
 * input's component tag, replace the messagesModel field with a new MessagesModel listening to
 * this presenter, show a loading indicator unless BaseModel reports pending tasks for the tag, and
 * call the matching model method. The model answers through the six MessagesListListener
 * callbacks, which repeat the pending-task test before hiding the indicator and forward either the
 * error or a MessageListOutput built from the response body. All three lists share the single
 * componentTag field.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.messages.MessagesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessagesListView;
import com.obledor.android.core.model.input.messages.MessagesListInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessages;
import com.obledor.android.core.model.output.messages.MessageListOutput;

import retrofit2.Response;

public class MessagesListPresenter extends BasePresenter<MessagesListView> implements MessagesModel.MessagesListListener {

    private static final String TAG = "MessagesListPresenter";
    /**
     * Overwritten by whichever of the three requests ran last, so a callback for an earlier list
     * tests pending tasks against the later request's tag.
     */
    private Integer componentTag;
    /**
     * Holds the model of the most recent request; each request method replaces it with a new
     * instance instead of reusing it.
     */
    private MessagesModel messagesModel;

    public void getDeletedMessages(MessagesListInput input) {
        // A null input is reported through the deleted-list failure callback with
        // InvalidInputErrorCode and the localized invalid-input text; no indicator is shown and
        // the model field is left as it was.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDeletedMessagesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The model is called with false and null ahead of the input, the same leading arguments
        // used for the inbox and outbox lists.
        messagesModel.getDeletedMessages(false, null, input);

    }

    public void getInboxMessages(MessagesListInput input) {
        // Same null guard as getDeletedMessages, but the failure goes to the inbox callback so the
        // view can tell which list failed.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetInboxMessagesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        messagesModel.getInboxMessages(false, null, input);

    }

    public void getOutboxMessages(MessagesListInput input) {
        // The outbox variant of the null guard; the error reaches the view only through
        // onGetOutboxMessagesFailed.
        if (input == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetOutboxMessagesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = input.getComponentTag();
        messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        messagesModel.getOutboxMessages(false, null, input);

    }

    @Override
    public void onGetDeletedMessagesFailed(String errorMessage, ErrorObj errorObj) {
        // Hides the indicator only when BaseModel reports no pending tasks for the stored tag,
        // mirroring the test made before showLoading.
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetDeletedMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetDeletedMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        MessageListOutput messageListOutput = null;
        // A null response gives a null MessageListOutput, which is still reported as a success;
        // the inbox and outbox callbacks handle it the same way.
        if (response != null)
            messageListOutput = new MessageListOutput(response.body());
        getViewState().onGetDeletedMessagesSuccess(messageListOutput);
    }

    @Override
    public void onGetInboxMessagesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetInboxMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetInboxMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        MessageListOutput messageListOutput = null;
        if (response != null)
            messageListOutput = new MessageListOutput(response.body());
        getViewState().onGetInboxMessagesSuccess(messageListOutput);
    }

    @Override
    public void onGetOutboxMessagesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetOutboxMessagesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetOutboxMessagesSuccess(Response<ResponseMessages> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        MessageListOutput messageListOutput = null;
        if (response != null)
            messageListOutput = new MessageListOutput(response.body());
        getViewState().onGetOutboxMessagesSuccess(messageListOutput);
    }
}
