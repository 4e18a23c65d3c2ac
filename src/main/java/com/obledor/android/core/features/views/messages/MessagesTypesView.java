/*
 * Declares the outcomes of loading message types: failure details, or a MessagesTypesOutput on
 * success.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessagesTypesOutput;

public interface MessagesTypesView extends BaseView {

    void onGetMessagesTypesFailed(String message, ErrorObj errorObj);

    void onGetMessagesTypesSuccess(MessagesTypesOutput response);
}
