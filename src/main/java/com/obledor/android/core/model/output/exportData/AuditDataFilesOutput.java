/*
 * Wraps the audit files answer: the base constructor gets the whole response, and the result's
 * extended properties are copied here.
 */
package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.network.response.exportData.ResponseGetAuditDataFiles;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Audit data export files of the customer.
 */
public class AuditDataFilesOutput extends BaseOutput {

    public AuditDataFilesOutput(ResponseGetAuditDataFiles response) {
        super(response);
        // A missing response or result skips the copy and leaves the properties unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
