/*
 * Turns a pasted amount into a string with two decimals and '.' as the separator, guessing which
 * of '.' and ',' in the input is the decimal mark. The result's precision is SUCCESS when the
 * guess is confident, DOUBT when it may be wrong, and ERROR with a null result when the input
 * can't be read as a number. format scans and rejects bad characters, then uses formatDouble if a
 * separator appears after the first character, and formatSimpleInteger otherwise.
 */
package com.obledor.com.bt.utils;

import androidx.annotation.IntDef;

import java.text.DecimalFormat;

public class PasteValidator {

    public static final char DECIMAL_SEPARATOR = '.';
    public static final char GROUP_SEPARATOR = ',';

    public static PasteValidationResult format(CharSequence input) {

        // Spaces are removed for parsing, but the raw input is still passed on so
        // checkForSuspiciousValue can inspect space-grouped digits.
        String value = input.toString().replace(" ", "");
        // Each match in the loop overwrites these, so they end up holding the position of the last
        // '.' and the last ',' seen.
        int firstDecimalSeparatorPosition = -1;
        int firstComaPosition = -1;
        int decimalSeparatorsCount = 0;
        int groupSeparatorsCount = 0;

        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (ch == '-') {
                // A minus is accepted only as the first character; "1-2" is an error.
                if (i > 0)
                    return PasteValidationResult.error();
            } else if (GROUP_SEPARATOR == ch) {
                firstComaPosition = i;
                groupSeparatorsCount++;
            } else if (DECIMAL_SEPARATOR == ch) {
                firstDecimalSeparatorPosition = i;
                decimalSeparatorsCount++;
            } else if (!Character.isDigit(ch))
                return PasteValidationResult.error();
        }

        // Repeated separators of both kinds, such as "1.2.3,4,5", can't be read as an amount.
        if (decimalSeparatorsCount > 1 && groupSeparatorsCount > 1)
            return PasteValidationResult.error();

        // With two or more commas the groups must be mostly three digits: "1,234,567" passes with
        // one short group, while "12,34,567" fails with two.
        if (groupSeparatorsCount > 1 && checkForInvalidGroupSeparator(value))
            return PasteValidationResult.error();


        // A separator only at index 0 falls through, so ",5" reaches Double.valueOf and fails as
        // an error, while ".5" parses as 0.5.
        if (firstDecimalSeparatorPosition > 0 || firstComaPosition > 0)
            return formatDouble(value, input, decimalSeparatorsCount, groupSeparatorsCount, firstDecimalSeparatorPosition, firstComaPosition, true);

        return formatSimpleInteger(value);
    }

    private static boolean checkForSuspiciousValue(String inputValue, String inputInitialValue, int firstComaPosition) {

        // With spaced input, spaces, dots and commas all split groups, and every middle group must
        // have three digits: "1 234 567.89" passes, but "1 23 567.89" is suspicious.
        if (inputInitialValue.trim().contains(" ")) {
            String suspiciousCheckValue = inputInitialValue.trim().replaceAll("\\.", " ").replaceAll(",", " ");
            String[] inputInitialArray = suspiciousCheckValue.split(" ");
            for (int i = 1; i < inputInitialArray.length - 1; i++) {
                if (inputInitialArray[i].length() != 3)
                    return true;
            }
            return false;
        }

        // Without spaces, more than two digits after the rightmost separator is suspicious, as in
        // "12.3456".
        if (inputValue.subSequence(firstComaPosition + 1, inputValue.length()).length() > 2)
            return true;

        return false;
    }

    private static boolean checkForInvalidGroupSeparator(String inputValue) {
        int invalidSeparatorsCount = 0;
        String[] inputArray = inputValue.trim().replaceAll(",", " ").split(" ");


        for (int i = 0; i < inputArray.length; i++) {
            if (inputArray[i].length() != 3)
                invalidSeparatorsCount++;

        }

        // One odd-length group, normally the leading one, is tolerated; a second one marks the
        // value invalid.
        return invalidSeparatorsCount > 1;
    }

    private static PasteValidationResult formatSimpleInteger(CharSequence value) {
        // DecimalFormat uses the default locale's decimal symbol, so replacing ',' with '.' keeps
        // the output as "1234.00" in locales that print "1234,00".
        DecimalFormat decimalFormat = new DecimalFormat("##.00");
        try {
            String result = decimalFormat.format(Double.valueOf(value.toString()));
            return PasteValidationResult.success(result.replace(GROUP_SEPARATOR, DECIMAL_SEPARATOR));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return PasteValidationResult.error();
    }

    private static PasteValidationResult formatDouble(CharSequence value, CharSequence initialInput, int decimalSeparatorsCount, int groupSeparatorsCount,
                                                      int firstDecimalSeparatorPosition, int firstComaPosition, boolean valid) {
        String result;
        // The rightmost separator of either kind is taken as the candidate decimal mark.
        int separatorPosition = Math.max(firstDecimalSeparatorPosition, firstComaPosition);
        // Only one kind of separator repeated near the end: treat all separators as grouping
        if (((decimalSeparatorsCount > 1 && groupSeparatorsCount == 0) || (decimalSeparatorsCount == 0 && groupSeparatorsCount > 1)) && separatorPosition >= value.length() - 4) {
            result = value.toString()
                    .replace(String.valueOf(DECIMAL_SEPARATOR), "")
                    .replace(String.valueOf(GROUP_SEPARATOR), "");
        } else {
            // Exactly three digits after a lone kind of separator, as in "12,345", reads as
            // grouping: the result is "12345.00", marked DOUBT.
            if ((value.subSequence(separatorPosition + 1, value.length()).length() == 3 && decimalSeparatorsCount * groupSeparatorsCount == 0) || (value.subSequence(separatorPosition + 1, value.length()).length() > 3 && groupSeparatorsCount > 1)) {
                result = value.toString().replace(String.valueOf(DECIMAL_SEPARATOR), "").replace(String.valueOf(GROUP_SEPARATOR), "");
                valid = false;
            } else {
                valid = !checkForSuspiciousValue(value.toString(), initialInput.toString(), separatorPosition);

                CharSequence suspiciousInt = value.subSequence(0, separatorPosition);
                // Example: "1.234,56" takes the last ',' at index 5 as decimal, strips the '.'
                // before it and gives "1234.56" with SUCCESS.
                result = suspiciousInt.toString().replace(String.valueOf(DECIMAL_SEPARATOR), "").replace(String.valueOf(GROUP_SEPARATOR), "") + DECIMAL_SEPARATOR + value.subSequence(separatorPosition + 1, value.length());
            }

        }
        DecimalFormat decimalFormat = new DecimalFormat("##.00");
        String formatted = null;
        try {
            // Rounding to two decimals uses DecimalFormat's default half-even mode, so "12.3456"
            // becomes "12.35" and is reported as DOUBT.
            formatted = decimalFormat.format(Double.valueOf(result)).replace(GROUP_SEPARATOR, DECIMAL_SEPARATOR);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return PasteValidationResult.error();
        }
        return new PasteValidationResult(formatted, valid ? PasteValidationResult.Precision.SUCCESS : PasteValidationResult.Precision.DOUBT);
    }

    public static class PasteValidationResult {

        /**
         * Null whenever precision is ERROR.
         */
        private final String result;
        @Precision
        private final int precision;

        public PasteValidationResult(String result, @Precision int precision) {
            this.result = result;
            this.precision = precision;
        }

        public static PasteValidationResult success(String value) {
            return new PasteValidationResult(value, Precision.SUCCESS);
        }

        public static PasteValidationResult error() {
            return new PasteValidationResult(null, Precision.ERROR);
        }

        public static PasteValidationResult doubt(String value) {
            return new PasteValidationResult(value, Precision.DOUBT);
        }

        public String getResult() {
            return result;
        }

        @Precision
        public int getPrecision() {
            return precision;
        }

        @IntDef({Precision.SUCCESS, Precision.DOUBT, Precision.ERROR})
        public @interface Precision {

            int SUCCESS = 0;
            int DOUBT = 1;
            int ERROR = 2;

        }
    }
}
