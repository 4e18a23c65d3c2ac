/*
 * Ranks request-loan message severity as info 1, warning 2 and error 3; getLevel returns that
 * number so levels can be compared.
 */
package com.obledor.com.bt.btprivate.loan.requestloan;

public enum RequestLoanOnlineCodedLevelEnum {
    REQUEST_LOAN_ONLINE_MESSAGE_LEVEL_INFO(1),
    REQUEST_LOAN_ONLINE_MESSAGE_LEVEL_WARNING(2),
    REQUEST_LOAN_ONLINE_MESSAGE_LEVEL_ERROR(3);

    private final int level;

    RequestLoanOnlineCodedLevelEnum(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
