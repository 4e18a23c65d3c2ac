/*
 * Requests the count of new messages for a screen and relays the outcome to a Moxy view state,
 * which also receives the loading calls. getMessagesNewCount validates the input, stores its
 * component tag, creates a MessagesCounterModel with this presenter as listener and starts the
 * fetch. The model then calls back onGetMessagesCounterSuccess or onGetMessagesCounterFailed. The
 * stored tag is shared by the request and both callbacks, so a request has to run first, and a
 * later request replaces the tag the callbacks check.
 */
package com.obledor.android.core.features.presenters.messagesCounter;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.messagesCounter.MessagesCounterModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.messagesCounter.MessagesCounterView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import retrofit2.Response;

public class MessagesCounterPresenter extends BasePresenter<MessagesCounterView> implements MessagesCounterModel.MessagesCounterListener {
    private static final String TAG = "MessagesCounterPresenter";
    private Integer componentTag;

    public void getMessagesNewCount(BaseInput baseInput) {
        // A null input is reported at once as a failure with the invalid-input code and the
        // localized message; no loading is shown, no model is created and the stored tag is left
        // as it was.
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode,
                    null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    null, false);
            getViewState().onGetMessagesCounterFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input),
                    errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        MessagesCounterModel messagesCounterModel = new MessagesCounterModel(this);
        // Loading is shown only when BaseModel reports no pending tasks for this tag, and it is
        // shown before the fetch starts.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        messagesCounterModel.fetchMessagesCounter(false, null, baseInput);
    }

    @Override
    public void onGetMessagesCounterFailed(String message, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        getViewState().onGetMessagesCounterFailed(message, error);
    }

    @Override
    public void onGetMessagesCounterSuccess(Response<ResponseMessageNewCount> rmessagesCounter) {
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().hideLoading();
        }
        // The view receives the parsed body unchanged; a null Response is passed on as a null
        // argument.
        if (rmessagesCounter != null) {
            getViewState().onGetMessagesCounterSuccess(rmessagesCounter.body());
        } else {
            getViewState().onGetMessagesCounterSuccess(null);
        }
    }
}
