/*
 * Constants for card data: an enum that maps the integer ids 0 and 1 to network constants, integer
 * card status codes, and string keys for extended properties and for SMS alert, credit and debit
 * fields. Only the enum has behaviour; the rest are values that callers compare against or use as
 * keys. Some string fields are static but not final, so they are not compile-time constants and
 * cannot serve as switch case labels.
 */
package com.obledor.com.bt.constants;

public class CardsConstants {

    /**
     * Each constant carries an integer id and a name string, and getType turns an id back into a
     * constant.
     */
    public enum CreditType {
        VISA(0, "VISA"),
        MASTERCARD(1, "MASTERCARD");

        int id;
        String name;

        CreditType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Maps an id through explicit cases rather than by ordinal, so getType(1) returns
         * MASTERCARD. Any value other than 0 or 1, such as 2 or -1, falls through the switch and
         * returns null, so callers must check the result.
         */
        public static CreditType getType(int idType) {
            switch (idType) {
                case 0:
                    return VISA;
                case 1:
                    return MASTERCARD;
            }
            return null;
        }

    }

    /**
     * Status codes are not contiguous (0 to 3, then 6, 7, 8 and 21), so code must compare against
     * these names rather than loop over a range.
     */
    public static final int CARD_STATUS_ACTIVE = 0;
    public static final int CARD_STATUS_BLOCKED_BANK = 1;
    public static final int CARD_STATUS_BLOCKED_MIN = 2;
    public static final int CARD_STATUS_BLOCKED_TEMP = 3;
    public static final int CARD_STATUS_LOST = 6;
    public static final int CARD_STATUS_STOLEN = 7;
    public static final int CARD_STATUS_BLOCKED = 8;
    public static final int CARD_STATUS_CLOSE = 21;

    public static final String EXTENDED_PROPERTY_STATUS = "BTCardStatus";
    public static final String EXTENDED_PROPERTY_PLASTIC_NUMBER = "PlasticNumber";
    public static final String EXTENDED_PROPERTY_CARD_TRANSACTION_STATUS = "TransactionStatus";
    public static final String EXTENDED_PROPERTY_CARD_AMOUNT_TRANSACTION = "AmountTransactionCurrency";
    public static final String EXTENDED_PROPERTY_CARD_AMOUNT_ACCOUNT_TRANSACTION = "AmountAccountCurrency";
    public static final String EXTENDED_PROPERTY_CARD_NETWORK = "CARD_NETWORK";
    public static final String EXTENDED_PROPERTY_CARD_PRODUCT_ID = "CARD_PRODUCT_ID";
    public static final String EXTENDED_PROPERTY_CARD_PRODUCT_NAME = "CARD_PRODUCT_NAME";
    public static final String EXTENDED_PROPERTY_CARD_PRODUCT_TYPE = "PRODUCT_TYPE";
    //Card Sms Alert
    public static final String EXTENDED_PROPERTY_CARD_SMS_ALERT = "SmsAlert";
    /**
     * Field names inside the SMS alert JSON; the plastic number field uses the same string as the
     * PlasticNumber extended property key.
     */
    public static String EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_SMS_EXPIRY_DATE = "ExpiryDate";
    public static String EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_PHONE_NUMBER = "PhoneNumber";
    public static String EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_SMS_SERVICE_STATUS = "SmsServiceStatusFlag";
    public static String EXTENDED_PROPERTY_CARD_SMS_ALERT_JSON_PLASTIC_NUMBER = "PlasticNumber";
    //Credit
    public static final String EXTENDED_PROPERTY_OUTSTANDING_CREDIT_BALANCE = "OutstandingCreditBalance";
    public static final String EXTENDED_PROPERTY_MIN_PAYMENT = "MinimumPayment";
    public static final String EXTENDED_PROPERTY_PAYMENTS_MADE = "PaymentsMade";
    public static final String EXTENDED_PROPERTY_STAR_POINTS = "StarPoints";
    public static final String EXTENDED_PROPERTY_CARD_MERCHANT_NAME = "MerchantName";
    public static final String EXTENDED_PROPERTY_CARD_LOYALTY_ACCOUNT = "CardLoyaltyAccount";
    public static final String EXTENDED_PROPERTY_ACCOUNT_CARD_CREDIT_INFO = "AccountCardCreditInfo";
    public static final String EXTENDED_PROPERTY_ASSOCIATED_ACCOUNT_IBAN = "AssociatedAccountIBAN";
    public static final String EXTENDED_PROPERTY_ASSOCIATED_ACCOUNT_CURRENCY = "AssociatedAccountCurrency";
    /**
     * These shorter-named fields repeat the values of the matching EXTENDED_PROPERTY constants, so
     * either form matches the same key.
     */
    public static String OutstandingCreditBalance = "OutstandingCreditBalance";
    public static final String EXTENDED_PROPERTY_MIN_PAYMENT_MADE = "MinimumPaymentMade";
    public static String MinimumPaymentMade = "MinimumPaymentMade";
    public static String MinimumPaymentNotMade = "MinimumPaymentNotMade";
    public static String PaymentsMade = "PaymentsMade";
    public static String NumberOfMinimumPaymentDelays = "NumberOfMinimumPaymentDelays";

    //debit
    public static  String ClearedBalance = "ClearedBalance";
    public static  String BlockedAmount = "BlockedAmount";

    public static final int STAR_POINTS_DECIMAL_PLACES = 2;

    //Card balance
    //Debit
    public static String DEBIT_CARD_CLEARED_BALANCE = "DEBIT_CARD_CLEARED_BALANCE";
    public static String DEBIT_CARD_BLOCKED_AMOUNT = "DEBIT_CARD_BLOCKED_AMOUNT";
}
