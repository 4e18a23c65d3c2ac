/*
 * Callbacks for sending a request to a workflow. Success returns a BaseTransactionOutput, the same
 * type ExportDataManagementView receives, and failure returns a message with ErrorObj.
 */
package com.obledor.android.core.features.views.forgetData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface SendToWorkflowView extends BaseView {

    void onSendToWorkflowFailed(String errorMessage, ErrorObj errorObj);

    void onSendToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput);
}
