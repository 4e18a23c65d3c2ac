/*
 * Pairs each execution status with a display name and an integer code from 1 to 10, and maps a raw
 * code back to its name by scanning the constants.
 */
package com.obledor.android.core.features.constants;

public enum ExecutionStatusCodes {

    SUCCESS("Success", 1),
    FAILED("Failed", 2),
    SEND_TO_WORKFLOW("SendToWorkFlow", 3),
    STORE_AND_FORWARD("StoreAndForward", 4),
    SEND_STORE_AND_FORWARD("SendStoreAndForward", 5),
    PS2("PS2", 6),
    PENDING_AUTHORIZATION("PendingAuthorization", 7),
    CART_PROCESS("CartProcess", 8),
    SEND_TO_SCHEDULE("SendToSchedule", 9),
    PARTIAL_EXECUTED("PartialExecuted", 10);

    private String executionStatusCodeDescription;
    private int executionStatusCode;

    ExecutionStatusCodes(String executionStatusCodeDescription, int executionStatusCode) {
        this.executionStatusCodeDescription = executionStatusCodeDescription;
        this.executionStatusCode = executionStatusCode;
    }

    /**
     * Checks every constant in declaration order and returns the first match's name, for example 5
     * gives "SendStoreAndForward"; a code outside 1 to 10, such as 0, yields null, so callers must
     * handle that.
     */
    public static String getExecutionStatusDescription(int code) {
        ExecutionStatusCodes[] executionStatusCodes = ExecutionStatusCodes.values();
        for (ExecutionStatusCodes statusCode :
                executionStatusCodes) {
            if (statusCode.getExecutionStatusCode() == code) {
                return statusCode.getExecutionStatusCodeDescription();
            }
        }
        return null;
    }

    public int getExecutionStatusCode() {
        return executionStatusCode;
    }

    public String getExecutionStatusCodeDescription() {
        return executionStatusCodeDescription;
    }

    @Override
    public String toString() {
        // SUCCESS prints as ExecutionStatusCodes{executionStatusCodeDescription='Success',
        // executionStatusCode=1}.
        return "ExecutionStatusCodes{" +
                "executionStatusCodeDescription='" + executionStatusCodeDescription + '\'' +
                ", executionStatusCode=" + executionStatusCode +
                '}';
    }
}
