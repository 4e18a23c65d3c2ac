/*
 * Wraps the pending operations answer: the base constructor gets the full response, and the
 * result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.response.operations.pendingOperations.ResponseGetOperations;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Pending operations of the customer.
 */
public class GetPendingOperationsOutput extends BaseOutput {

    public GetPendingOperationsOutput(ResponseGetOperations response) {
        super(response);
        // A null response or result skips the copy instead of throwing.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
