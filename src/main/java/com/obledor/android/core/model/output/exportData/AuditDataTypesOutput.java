/*
 * Wraps the audit data types answer: the base constructor gets the whole response, and the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.exportData;

import com.obledor.android.core.model.network.response.exportData.ResponseAuditDataTypes;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Types of audit data the customer can export.
 */
public class AuditDataTypesOutput extends BaseOutput {

    public AuditDataTypesOutput(ResponseAuditDataTypes response) {
        super(response);
        // A missing response or result skips the copy and leaves the properties unset.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
