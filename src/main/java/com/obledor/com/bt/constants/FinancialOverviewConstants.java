/*
 * Integer category codes, each a distinct value, naming product groups such as loans, current and
 * saving accounts.
 */
package com.obledor.com.bt.constants;

public class FinancialOverviewConstants {
    public static final int CREDIT_CARD = 12;
    public static final int LOANS = 6;
    public static final int CURRENT_ACCOUNTS = 1;
    public static final int SAVING_ACCOUNTS = 3;
    //overdraft
    public static final int OVERDRAFT_ACCOUNT = 23;
}
