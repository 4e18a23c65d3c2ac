/*
 * Declares the outcomes of fetching the new message count: an error description with an ErrorObj,
 * or a ResponseMessageNewCount on success.
 */
package com.obledor.android.core.features.views.messagesCounter;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.messages.ResponseMessageNewCount;

public interface MessagesCounterView extends BaseView {

    void onGetMessagesCounterFailed(String errorDescription, ErrorObj errorObj);

    void onGetMessagesCounterSuccess(ResponseMessageNewCount result);
}
