/*
 * Requests the count of new messages with an empty-body request that carries only the input's
 * extended properties. The model is itself the executeTask callback and forwards failure or
 * success to the listener passed to the constructor.
 */
package com.obledor.android.core.features.models.messagesCounter;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.request.generic.RequestEmpty;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class MessagesCounterModel extends BaseModel implements BaseModel.BaseModelInterface<ResponseMessageNewCount> {

    private MessagesCounterListener listener;

    public MessagesCounterModel(MessagesCounterListener listener) {
        this.listener = listener;
    }

    public void fetchMessagesCounter(boolean useCache, HashMap<String, String> customHeadersMap, BaseInput baseInput){
        RequestEmpty requestEmpty = new RequestEmpty(baseInput.getExtendedProperties());
        // The caller's headers are merged with the input's extra headers, and useCache goes
        // straight to NetworkService.create.
        Call<ResponseMessageNewCount> requestNewMessagesCount = NetworkService.create(mergeMaps(customHeadersMap, baseInput.getCustomExtraHeaders()), useCache).getNewMessagesCount(requestEmpty);
        // Passing this instance means onTaskFailed or onTaskSuccess below receives the outcome.
        executeTask(baseInput.getComponentTag(), requestNewMessagesCount, MessagesCounterModel.this, ResponseMessageNewCount.class);
    }

    @Override
    public void onTaskFailed(String errorMessage, ErrorObj errorObj) {
        listener.onGetMessagesCounterFailed(errorMessage,errorObj);
    }

    @Override
    public void onTaskSuccess(Call<ResponseMessageNewCount> call, Response<ResponseMessageNewCount> response) {
        listener.onGetMessagesCounterSuccess(response);
    }

    /**
     * Success hands over the raw Retrofit response, so reading the count is left to the listener.
     */
    public interface MessagesCounterListener {
        void onGetMessagesCounterSuccess(Response<ResponseMessageNewCount> response);

        void onGetMessagesCounterFailed(String errorMessage, ErrorObj error);
    }
}
