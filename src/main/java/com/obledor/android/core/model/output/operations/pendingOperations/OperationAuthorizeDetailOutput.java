/*
 * Wraps the authorization detail answer for a pending operation: the full response goes to the
 * base constructor, and the result's extended properties are copied here.
 */
package com.obledor.android.core.model.output.operations.pendingOperations;

import com.obledor.android.core.model.network.response.operations.operationAuthorizeDetail.ResponseOperationAuthorizeDetail;
import com.obledor.android.core.model.output.BaseOutput;

/**
 * Authorization details of a pending operation.
 */
public class OperationAuthorizeDetailOutput extends BaseOutput {

    public OperationAuthorizeDetailOutput(ResponseOperationAuthorizeDetail response) {
        super(response);
        // A null response or result leaves the extended properties unset rather than failing.
        if (response != null && response.getResult() != null) {
            setExtendedProperties(response.getResult().getExtendedProperties());
        }
    }
}
