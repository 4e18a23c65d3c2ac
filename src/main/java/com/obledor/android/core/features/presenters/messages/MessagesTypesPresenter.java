/*
 * Fetches the available message types for a MessagesTypesView and lets the view drop the cached
 * types response. getMessageTypes accepts any BaseInput, checks it for null, stores its component
 * tag, shows a loading indicator unless BaseModel reports pending tasks for that tag, and starts
 * the request on a new MessagesModel that reports back to this presenter. The callbacks repeat the
 * pending-task test before hiding the indicator and forward the error or a MessagesTypesOutput
 * built from the response body.
 */
package com.obledor.android.core.features.presenters.messages;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.messages.MessagesModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messages.MessagesTypesView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessagesTypes;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

import retrofit2.Response;

public class MessagesTypesPresenter extends BasePresenter<MessagesTypesView> implements MessagesModel.MessagesTypesListener {

    private static final String TAG = "MessagesTypesPresenter";

    private Integer componentTag;

    /**
     * Removes the NetworkService cache entry stored under the message types endpoint path; it
     * changes neither componentTag nor the view.
     */
    public void cleanCacheMessagesTypes() {
        NetworkService.cleanResponseFromCache("private/messaging/messageTypes");
    }

    public void getMessageTypes(BaseInput input) {
        // A null input is answered through the view's failure callback with InvalidInputErrorCode
        // and the localized invalid-input text; the model is never reached.
        if (input == null) {
            ErrorObj ero = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetMessagesTypesFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), ero);
            return;
        }
        componentTag = input.getComponentTag();
        MessagesModel messagesModel = new MessagesModel(this);
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();
        // The first argument is true, as in the details presenter, while the delete, send and list
        // presenters pass false.
        messagesModel.getMessagesTypes(true, null, input);

    }

    @Override
    public void onGetMessagesTypesFailed(String errorMessage, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetMessagesTypesFailed(errorMessage, errorObj);
    }

    @Override
    public void onGetMessagesTypesSuccess(Response<ResponseMessagesTypes> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        MessagesTypesOutput messagesTypesOutput = null;
        // A null response leaves the output null, and the view still receives it through the
        // success callback.
        if (response != null)
            messagesTypesOutput = new MessagesTypesOutput(response.body());
        getViewState().onGetMessagesTypesSuccess(messagesTypesOutput);
    }
}
