/*
 * Null-safe string checks for currency codes, bank BIC prefixes and IBAN segments, plus a few
 * shared constants. Currency checks ignore case; BIC checks are case-sensitive prefix matches.
 */
package com.obledor.com.bt.utils;

public class PaymentsHelper {

    public static final String COUNTRY_CODE_RO = "RO";
    public static final String COUNTRY_CODE_IT = "IT";
    public static final String RON = "RON";
    public static final String EUR = "EUR";
    public static final String USD = "USD";
    public static final String GBP = "GBP";
    public static final String CHF = "CHF";
    public static final String VICTORIA_BIC_CODE = "VICBMD2XXXX";
    public static final String TREZ_BIC_CODE = "TREZROBUXXX";

    private static final String BTRL = "BTRL";
    private static final String BTRL_RO_BIC_SUFFIX = "BTRLRO";
    private static final String BTRL_IT_BIC_SUFFIX = "BTRLIT";
    private static final String IBAN_ID_TREASURY = "TREZ";
    /**
     * Serves both as the minimum length checked and as the end index of the treasury substring.
     */
    private static final int MINIMUM_IBAN_LENGTH = 8;


    private static final int RO_BANK_IDENTIFICATION_POSITION = 4;

    public static boolean isTreasuryAccount(String accountNumber) {
        // Compares characters 4 to 7, the four after the IBAN country code and check digits:
        // "RO12TREZ0000" matches, but lowercase "trez" does not.
        return accountNumber != null && accountNumber.length() >= MINIMUM_IBAN_LENGTH && accountNumber.substring(RO_BANK_IDENTIFICATION_POSITION, MINIMUM_IBAN_LENGTH).equals(IBAN_ID_TREASURY);
    }

    public static boolean isRONCurrency(String currency) {
        return currency != null && currency.equalsIgnoreCase(RON);
    }

    public static boolean isEURCurrency(String currency) {
        return currency != null && currency.equalsIgnoreCase(EUR);
    }

    public static boolean isUSDCurrency(String currency) {
        return currency != null && currency.equalsIgnoreCase(USD);
    }

    public static boolean isGBPCurrency(String currency) {
        return currency != null && currency.equalsIgnoreCase(GBP);
    }

    public static boolean isCHFCurrency(String currency) {
        return currency != null && currency.equalsIgnoreCase(CHF);
    }

    public static boolean isBTRLBic(String bic) {
        // This also matches BICs that pass isBTRLROBic or isBTRLITBic, since those prefixes start
        // with the same four letters.
        return bic != null && bic.startsWith(BTRL);
    }

    public static boolean isBTRLROBic(String bic) {
        return bic != null && bic.startsWith(BTRL_RO_BIC_SUFFIX);
    }

    public static boolean isBTRLITBic(String bic) {
        return bic != null && bic.startsWith(BTRL_IT_BIC_SUFFIX);
    }

    public static boolean isVictoriaBankValidCurrency(String currencyCode) {
        // True only for RON, EUR, CHF, USD or GBP, ignoring case; null gives false.
        return isRONCurrency(currencyCode) || isEURCurrency(currencyCode) || isCHFCurrency(currencyCode) || isUSDCurrency(currencyCode) || isGBPCurrency(currencyCode);
    }

    public static boolean isVictoriaBankIban(String iban) {
        // Unlike the other checks, iban must not be null. It checks "MD" at characters 0 to 1 and
        // "VI" at 4 to 5, ignoring case, so "md00vi" passes.
        return iban.length() >= 6 && iban.substring(0, 2).equalsIgnoreCase("MD")
                && iban.substring(4, 6).equalsIgnoreCase("VI");
    }

}
