/*
 * Callbacks for exporting audit data across four requests: audit types, all audit data files, a
 * single audit data file, and sending data to a workflow. Each failure passes a message and
 * ErrorObj.
 */
package com.obledor.android.core.features.views.exportData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

public interface ExportDataManagementView extends BaseView {

    void onGetAuditTypesFailed(String errorMessage, ErrorObj errorObj);

    void onSendDataToWorkflowFailed(String errorMessage, ErrorObj errorObj);

    void onGetAllAuditDataFilesFailed(String errorMessage, ErrorObj errorObj);

    void onSendDataToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput);

    void onGetAuditTypesSuccess(AuditDataTypesOutput auditDataTypesOutput);

    void onGetAuditDataFileFailed(String errorMessage, ErrorObj errorObj);

    void onGetAllAuditDataFilesSuccess(AuditDataFilesOutput auditDataFilesOutput);

    /**
     * A single file arrives as an AuditDataFile from the network model, while the full list comes
     * wrapped in an AuditDataFilesOutput.
     */
    void onGetAuditDataFileSuccess(AuditDataFile auditDataFile);
}
