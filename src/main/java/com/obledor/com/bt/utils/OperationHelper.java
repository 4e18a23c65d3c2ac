/*
 * Holds an operation, its detail result and a flag for whether it is shown as a dashboard icon.
 * All three are set only in the constructor and exposed through getters. Java serialization of an
 * instance works only if the operation and detail objects are serializable too.
 */
package com.obledor.com.bt.utils;

import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;

import java.io.Serializable;

public class OperationHelper implements Serializable {

    public static final int STATE_EXECUTED = 4;
    public static final int STATE_NOT_EXECUTED = 5;

    private Operation operation;
    private boolean isDashboardIcon;
    private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;

    public OperationHelper(Operation operation, boolean isDashboardIcon, ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
        this.operation = operation;
        this.isDashboardIcon = isDashboardIcon;
        this.operationDetail = operationDetail;
    }

    public Operation getOperation() {
        return operation;
    }

    public boolean isDashboardIcon() {
        return isDashboardIcon;
    }

    public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
        return operationDetail;
    }
}
