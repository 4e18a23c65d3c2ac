/*
 * Page identifiers for quick actions, each holding the name string of a destination page.
 */
package com.obledor.com.bt.constants;

public class QuickActionsConstants {

    /**
     * Six of the nine constants hold dashboardPage, so a value equal to it cannot tell which of
     * those actions was chosen.
     */
    public static final String TRANSFER_MY_ACCOUNT = "dashboardPage";
    public static final String TRANSFER_OTHER_BANKS = "dashboardPage";
    public static final String TRANSFER_SAME_BANK = "sameBankTransferPage";
    public static final String UTILITY_PAYMENTS = "utilityPaymentsPage";
    public static final String UTILITIES_TO_UP = "utilityTopUpPage";
    public static final String MOBILE_TO_UP = "dashboardPage";
    public static final String QR_CODE_REQUEST_TRANSFER = "dashboardPage";
    public static final String QR_CODE_TRANSFER = "dashboardPage";
    public static final String CONFIGURABLE_PAYMENTS = "dashboardPage";
}
