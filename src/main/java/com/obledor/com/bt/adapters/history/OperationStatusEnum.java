/*
 * Maps operation status names to the numeric status ids that the history list adapter compares
 * operations against.
 */
package com.obledor.com.bt.adapters.history;

public enum OperationStatusEnum {

    DONE(4),
    FAILED(5),
    WAITING_DEALER_APPROVAL(101);


    private final int operationStatusId;

    OperationStatusEnum(int operationStatusId) {
        this.operationStatusId = operationStatusId;
    }

    public int getOperationStatusId() {
        return operationStatusId;
    }
}
