/*
 * Declares the callbacks a message screen receives for two requests, fetching a PDF and sending an
 * email. Each has a success with its response type and a failure, together with the loading calls
 * from BaseView.
 */
package com.obledor.com.bt.network.views;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.com.bt.network.objects.responses.MessagesGenericResponse;
import com.obledor.com.bt.network.objects.responses.MessagesResponseBase64;

import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.StateStrategyType;

@StateStrategyType(OneExecutionStateStrategy.class)
public interface MessagesPdfEmailView extends BaseView {

    void onGetPDFSuccess(MessagesResponseBase64 messagesResponseBase64);

    /**
     * PDF failure reports only a message.
     */
    void onGetPDFFailed(String message);

    void onSendEmailSuccess(MessagesGenericResponse messagesGenericResponse);

    /**
     * Email failure reports a message together with an error object.
     */
    void onSendEmailFailed(String message, ErrorObj error);

}
