/*
 * Declares the outcomes of sending a message: failure details, or a MessageActionOutput on
 * success.
 */
package com.obledor.android.core.features.views.messages;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.messages.MessageActionOutput;

public interface MessageSendView extends BaseView {

    void onSendMessageFailed(String message, ErrorObj error);

    void onSendMessageSuccess(MessageActionOutput messageActionOutput);
}
