/*
 * String keys and codes for account data: names of extended properties read from an account or
 * transaction, plus the single-letter credit and debit values stored under the transaction type
 * key. Every member is a static final String, so none of them carries state.
 */
package com.obledor.com.bt.constants;

public class AccountsConstants {
    public static final String EXTENDED_PROPERTY_TRANSACTION_TYPE = "TransactionType";
    public static final String EXTENDED_PROPERTY_TRANSACTION_TYPE_CREDIT = "C";
    public static final String EXTENDED_PROPERTY_TRANSACTION_TYPE_DEBIT = "D";
    /**
     * Two distinct product id values sit under the roundup name, so an equality check against one
     * never matches the other.
     */
    public static final String EXTENDED_PROPERTY_ACCOUNT_PRODUCT_ID_ROUNDUP = "ERDP";
    public static final String EXTENDED_PROPERTY_ACCOUNT_PRODUCT_ID_ROUNDUP_NEW = "RDUP";
    public static final String EXTENDED_PROPERTY_ACCOUNT_PRODUCT_TYPE_ID_ROUNDUP = "Z";
    public static final String EXTENDED_PROPERTY_SWIFT = "SWIFT";
    public static final String EXTENDED_PROPERTY_IBAN = "IBAN";
    public static final String EXTENDED_PROPERTY_ACCOUNT_BRANCH = "Branch";
    public static final String EXTENDED_PROPERTY_ACCOUNT_LIMIT = "AccountLimit";
    public static final String EXTENDED_PROPERTY_BLOCKED_AMOUNT = "BlockedAmount";
    public static final String EXTENDED_PROPERTY_TYPE_MARR = "MARR";
    public static final String EXTENDED_PROPERTY_TYPE_CRT0 = "CRT0";
    public static final String EXTENDED_PROPERTY_ACCOUNT_PRODUCT_ID = "BTAccountProductID";
    public static final String EXTENDED_PROPERTY_ACCOUNT_PRODUCT_TYPE_ID = "BTAccountProductTypeID";
}
