/*
 * Small string helpers for validating form input, picking fallbacks and rendering HTML. Each
 * validator compiles its regex on every call and requires the whole input to consist of allowed
 * characters, so an empty string fails all of them and a null input throws.
 */
package com.obledor.com.bt.utils;

import android.text.Html;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    private static final String FALLBACK = "-";

    public static int getIndexOfSubstringInString(String sourceStringToSearch, String substring) {
        return sourceStringToSearch.indexOf(substring);
    }

    public static boolean isNotNullNotEmptyNotWhiteSpaceOnly(String value) {
        // null, "" and "   " all give false.
        return value != null && !value.isEmpty() && !value.trim().isEmpty();
    }

    public static boolean isCorrectBeneficiaryNameCharacterInput(String input) {
        // Inside the brackets, \\- is a literal hyphen and ?().,'+ are literal too; the space
        // admits spaces but not tabs or accented letters, so "Ana-Maria O'Neil" passes and "José"
        // fails.
        String regex = "^([a-zA-Z0-9/\\-?().,'+ ])+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean isCorrectBeneficiaryAddressCharacterInput(String input) {
        // Same character set as the beneficiary name, listed in a different order.
        String regex = "^([a-zA-Z0-9/\\-?().,' +])+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean isCorrectDescriptionCharacterInput(String input) {
        // The beneficiary-name set plus the colon.
        String regex = "^([a-zA-Z0-9/\\-?().,'+ :])+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean isCorrectIBANCharacterInput(String input) {
        // Letters, digits, slash and hyphen only, so any space fails: "RO49 AAAA" is rejected.
        String regex = "^([a-zA-Z0-9/\\-])+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean isCorrectBankSwiftCharacterInput(String input) {
        // Letters and digits only; no separators of any kind.
        String regex = "^([a-zA-Z0-9])+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean isCorrectBankNameCharacterInput(String input) {
        String regex = "^([a-zA-Z0-9/\\-?().,'+ ])+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    public static boolean stringContainsLessThanFourConsecutiveSpaces(String input) {
        // True unless four spaces in a row appear anywhere; three are allowed, and tabs are not
        // counted.
        return !input.contains("    ");
    }

    public static String removeEmptySpaces(String string) {
        // Removes only U+0020; tabs and non-breaking spaces stay.
        return string.replace(" ", "");
    }

    /**
     * mnemonic will be returned based on viewed fields
     **/
    public static String concatStringBaseOnEmpty(String mnemonic, String number, String holder) {
        // number is used only when all three are present: ("A","1","B") gives "A1B", ("A","","B")
        // gives "A", ("","1","B") gives "B", and ("","1","") gives "".
        if (!TextUtils.isEmpty(mnemonic) && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(holder)) {
            return mnemonic.concat(number).concat(holder);
        } else if (!TextUtils.isEmpty(mnemonic)) {
            return mnemonic;
        } else if (!TextUtils.isEmpty(holder)) {
            return holder;
        } else {
            return "";
        }
    }

    public static String getTextIfNotNullWithFallback(String textToCheck) {
        return getTextIfNotNullWithFallback(textToCheck, FALLBACK);
    }

    public static String getTextIfNotNullWithFallback(String textToCheck, String fallback) {
        // Whitespace-only text is not empty, so it is returned as given instead of the fallback.
        return TextUtils.isEmpty(textToCheck) ? fallback : textToCheck;
    }

    public static String htmlFromHtmlRemoveExtraLinesAtEnd(String text) {
        // Html.fromHtml turns block tags such as paragraphs into trailing newlines, which trim
        // removes.
        return Html.fromHtml(text).toString().trim();
    }

    public static CharSequence htmlFromHtmlNonNull(String text) {
        // Null or empty input returns "" without parsing.
        return TextUtils.isEmpty(text) ? "" : Html.fromHtml(text);
    }

}
