/*
 * Declares outcomes for sending logs: a crash report comes back as one result string, while the
 * batched log request ends in failure details or a confirmation response.
 */
package com.obledor.android.core.features.views.logger;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGenericConfirmation;

public interface LoggerView extends BaseView {

    /**
     * There is no ErrorObj and no separate failure method here, so this single string is the whole
     * outcome of a crash report send.
     */
    void onSendCrashReportResult(String result);

    void onSendLogMultipleRequestsFailed(String message, ErrorObj errorObj);

    void onSendLogMultipleRequestsSuccess(ResponseGenericConfirmation response);
}
