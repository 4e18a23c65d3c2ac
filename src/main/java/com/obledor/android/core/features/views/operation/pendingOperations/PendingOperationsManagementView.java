/*
 * Declares the callbacks a pending-operations screen must implement, on top of BaseView's own
 * methods. There is a success and failure pair for each of four flows: listing pending operations,
 * cancelling one, loading authorization detail and executing an authorization.
 */
package com.obledor.android.core.features.views.operation.pendingOperations;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.output.operations.pendingOperations.GetPendingOperationsOutput;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;
import com.obledor.android.core.model.output.pendingOperations.ExecuteAuthorizationOutput;

public interface PendingOperationsManagementView extends BaseView {

    void onGetPendingOperationsSuccess(GetPendingOperationsOutput getPendingOperationsOutput);

    /**
     * Every failure callback in this interface takes the same pair, a message string and an
     * ErrorObj.
     */
    void onGetPendingOperationsFailed(String errorMessage, ErrorObj errorObj);

    void onCancelOperationSuccess(ResponseGeneric responseGeneric);

    void onCancelOperationFailed(String errorMessage, ErrorObj errorObj);

    void onGetOperationAuthorizeDetailSuccess(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput);

    void onGetOperationAuthorizeDetailFailed(String errorMessage, ErrorObj errorObj);

    void onExecuteAuthorizationSuccess(ExecuteAuthorizationOutput executeAuthorizationOutput);

    void onExecuteAuthorizationFailed(String errorMessage, ErrorObj errorObj);
}
