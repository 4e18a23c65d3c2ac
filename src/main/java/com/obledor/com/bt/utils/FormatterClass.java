/*
 * Static helpers turn account numbers, card numbers, dates, amounts and phone numbers into display
 * text, and turn picker dates back into server timestamps. Number and amount formatting read the
 * session's LanguageRegionDefinition on each call for locale, separators and default decimal
 * places. Per-currency decimal places come from a JSON list held by ConfigData. formatAmount
 * combines both and delegates to formatNumberToDisplayXDecimals, and formatBalanceTextColor builds
 * on formatAmount to set TextView text and colour. Date helpers parse and print with Joda-Time,
 * and several of them treat values containing 0001-01-01 as no date.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.currencies.Currency;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.utils.CurrencyUtils;
import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

public class FormatterClass {

    private static String TAG = FormatterClass.class.getSimpleName();

    private static char[] japaneseNumberChars = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};
    private static char[] arabicChars = {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};

    /**
     * Default display pattern for the one-argument formatDateToDisplay; its dots are the
     * characters the three-argument overload replaces with the requested separator.
     */
    public static String DDMMYYYY = "dd.MM.yyyy";

    /**
     * Looked up from the session singleton on every call, so locale, separators and decimal places
     * follow whatever the current session holds at that moment.
     */
    private static LanguageRegionDefinition getLanguageRegionDefinition() {
        return SessionInformation.getSingleton().getLanguageRegionDefinition();
    }

    /**
     * @param str strings
     * @param n   n group
     * @return Strings
     */
    public static String formatNumberGroupingByN(String str, int n) {
        // Unlike the other string formatters here, null or empty input yields null rather than an
        // empty string.
        if (str == null || str.equals("")) {
            return null;
        }
        StringBuilder newStr = new StringBuilder();
        int length = str.length();
        if (length > 0) {
            newStr.append(str.charAt(0));
        }

        for (int i = 1; i < length; i++) {
            // A space goes before every index that is a multiple of n, so groups of n are counted
            // from the start: "123456789" with n = 4 gives "1234 5678 9". An n of zero makes i % n
            // throw ArithmeticException.
            if (i % n == 0) {
                newStr.append(" ");
            }

            newStr.append(str.charAt(i));
        }
        return newStr.toString();
    }

    /**
     * Lays out the first 14 characters as groups of 9, 2 and 3 and drops anything longer, then
     * strips leading zeros: "00012345678901234" becomes "000123456 78 901" and then "123456 78
     * 901".
     */
    public static String formatStringToBankAccount(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder newStr = new StringBuilder();
        int length = str.length();
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                // Copies indexes 0 to 8; reaching index 9 appends the separating space and stops,
                // so input of 9 characters or fewer gets no space at all.
                if (i != 0 && i % 9 == 0) {
                    newStr.append(" ");
                    break;
                }
                newStr.append(str.charAt(i));
            }

            for (int i = 9; i < length; i++) {
                // Each later loop starts at the previous break index and stops at the next
                // boundary, here copying indexes 9 and 10 before a space at 11.
                if (i % 11 == 0) {
                    newStr.append(" ");
                    break;
                }
                newStr.append(str.charAt(i));
            }

            for (int i = 11; i < length; i++) {
                // Indexes 11 to 13 are copied with no trailing space; characters from index 14
                // onwards are discarded.
                if (i % 14 == 0) {
                    break;
                }
                newStr.append(str.charAt(i));
            }
        }
        // The lookahead keeps a final zero, so an all-zero result such as "000" becomes "0" rather
        // than empty. Stripping happens after grouping, so leading zeros shorten the first group
        // instead of shifting the boundaries.
        return newStr.toString().replaceFirst("^0+(?!$)", "");
    }

    public static String formatStringToCardAccount(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        // Same leading-zero rule as the bank account format, without any grouping: "00042" becomes
        // "42".
        return str.replaceFirst("^0+(?!$)", "");
    }

    public static String formatStringWithCharactersLimit(String str, int limit) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // Text of at most limit characters is returned as is; longer text is cut to exactly limit
        // characters, with no ellipsis added.
        if (str.length() < limit + 1) {
            return str;
        } else {
            return str.substring(0, limit);
        }
    }

    /**
     * @param str strings
     * @return String
     */
    public static String formatStringToNib(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder newStr = new StringBuilder();
        int length = str.length();
        if (length > 0) {
            newStr.append(str.charAt(0));
        }

        // Chained loops produce groups of 4, 4, 11 and 2 characters, each loop breaking at its
        // boundary (4, 8, 19, 21) and writing the space there: "000100000012345678954" becomes
        // "0001 0000 00123456789 54", and characters past index 20 are dropped.
        for (int i = 1; i < length; i++) {
            if (i % 4 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 4; i < length; i++) {
            if (i % 8 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        // The third group is the long one, indexes 8 to 18; its space is written only when the
        // input reaches index 19.
        for (int i = 8; i < length; i++) {
            if (i % 19 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 19; i < length; i++) {
            if (i % 21 == 0) {
                break;
            }
            newStr.append(str.charAt(i));
        }
        return newStr.toString();
    }

    public static String formatStringToIban(String str) {
        if (str == null || str.equals("")) {
            return "";
        }
        StringBuilder newStr = new StringBuilder();
        int length = str.length();
        if (length > 0) {
            newStr.append(str.charAt(0));
        }

        // Groups of four up to index 23, then a single character at index 24, so at most 25
        // characters are kept: "1234567890123456789012345" becomes "1234 5678 9012 3456 7890 1234
        // 5". A space is added only when the input continues past a boundary, so no trailing space
        // appears.
        for (int i = 1; i < length; i++) {
            if (i % 4 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 4; i < length; i++) {
            if (i % 8 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 8; i < length; i++) {
            if (i % 12 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 12; i < length; i++) {
            if (i % 16 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 16; i < length; i++) {
            if (i % 20 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 20; i < length; i++) {
            if (i % 24 == 0) {
                newStr.append(" ");
                break;
            }
            newStr.append(str.charAt(i));
        }

        for (int i = 24; i < length; i++) {
            // Only index 24 is copied; anything from index 25 on is cut off.
            if (i % 25 == 0) {
                break;
            }
            newStr.append(str.charAt(i));
        }
        return newStr.toString();
    }

    public static String formatDateToDisplay(String date, String patternWhenDisplay, String separator) {
        // Values containing 0001-01-01 are treated as no date and yield null. Parsing is handed to
        // DatePickerHelper, and unlike the two-argument overload no exception is caught here.
        if (date == null || date.contains("0001-01-01")) {
            return null;
        }
        DateTime aux = DatePickerHelper.getDateTimeObject(date);
        // Every dot in the pattern becomes the separator, so "dd.MM.yyyy" with "/" prints as
        // "dd/MM/yyyy". The printer uses Joda's default locale, not the session locale.
        patternWhenDisplay = patternWhenDisplay.replace(".", separator);
        return DateTimeFormat.forPattern(patternWhenDisplay).print(aux);
    }

    public static String formatDateToDisplay(String date, String patternWhenDisplay) {

        if (date == null || date.contains("0001-01-01")) {
            return null;
        }
        try {
            DateTime aux = DatePickerHelper.getDateTimeObject(date);
            // The session locale matters for text fields such as MMM month names; any parse or
            // pattern failure is printed and turned into null.
            return DateTimeFormat.forPattern(patternWhenDisplay).withLocale(getLanguageRegionDefinition().getLocale()).print(aux);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static String formatDateToDisplay(String date) {
        // Goes through the three-argument overload with "." as separator, so the pattern stays
        // dd.MM.yyyy and the session locale is not applied.
        return formatDateToDisplay(date, DDMMYYYY, ".");
    }

    /**
     * format datetime to displays
     *
     * @param dateTime DateTime to convert
     * @return dateTime formatted
     */
    public static String formatDateTimeToDisplay(String dateTime) {

        // The exact zero timestamp is matched before splitting, so it short-circuits to a dash
        // without parsing.
        if ("0001-01-01T00:00:00".equalsIgnoreCase(dateTime)) {
            return "-";
        }

        // Drops everything from the first '+', removing a positive UTC offset, so new DateTime
        // parses the remaining ISO text in the device's default zone. A negative offset contains
        // no '+' and is left for the parser.
        String strippedDateTime = dateTime.split("\\+")[0];
        DateTimeParser[] parsers = {DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm").getParser()};
        // Only the printer half of this formatter is used below; output has the form dd.MM.yyyy,
        // HH:mm on a 24-hour clock.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().append(DateTimeFormat.forPattern("dd.MM.yyyy, HH:mm").getPrinter(), parsers).toFormatter();
        DateTime date = new DateTime(strippedDateTime);
        String outputDatetime = formatter.withLocale(getLanguageRegionDefinition().getLocale()).print(date);

        // The printed text is checked against two zero-date forms once more, and either of them is
        // shown as a dash.
        if ("0001-01-01T00:00:00".equalsIgnoreCase(outputDatetime) || "01-01-0000, 00:00".equalsIgnoreCase(outputDatetime)) {
            return "-";
        } else {
            return outputDatetime;
        }
    }

    /**
     * Format String to date time
     *
     * @param dateTime to convert
     * @return dateTime
     */
    public static DateTime formatStringToDateTime(@Nullable String dateTime) {
        // Empty input and the exact zero timestamp both return null instead of a DateTime.
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }

        if ("0001-01-01T00:00:00".equalsIgnoreCase(dateTime)) {
            return null;
        }

        DateTimeFormatter dtf;
        // The pattern is chosen by length: 19 characters (seconds, no fraction) use the first, up
        // to 23 (a .SSS fraction) the second, and 24 or more are read as seven fraction digits
        // plus a zone offset.
        if (dateTime.length() < 20) {
            dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss");
        } else if (dateTime.length() < 24) {
            dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } else {
            dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
        }
        // parseDateTime throws IllegalArgumentException when the text does not match the chosen
        // pattern in full; nothing here catches it.
        return dtf.parseDateTime(dateTime);
    }


    public static String formatYearMonthToDisplay(String yearMonth) {
        if (yearMonth == null) {
            return null;
        }
        // Expects six characters, four of year then two of month: "123456" gives "1234/56". Null
        // gives null, and any other length gives an empty string.
        if (yearMonth.length() != 6) {
            return "";
        }
        return yearMonth.substring(0, 4) + "/" + yearMonth.substring(4);
    }


    public static String formatDateToServer(long date) {
        // SimpleDateFormat uses the device's default time zone, so the day written is the local
        // calendar day of the given epoch milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", getLanguageRegionDefinition().getLocale());
        Date dateToFormat = new Date(date);
        return sdf.format(dateToFormat);
    }

    public static String formatStartDateToServer(String selectedDate) {
        if (selectedDate == null) {
            return "";
        }
        // Slashes and dots become dashes, so one dash pattern per field order covers all three
        // separators.
        selectedDate = selectedDate.replace("/", "-");
        selectedDate = selectedDate.replace(".", "-");

        String newFormattedDate = "";
        try {
            DateTimeFormatter yearFirstFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            // Year-first input is set to midnight and written with milliseconds; if it does not
            // parse, the normalised text is carried forward for the day-first attempt.
            newFormattedDate = yearFirstFormatter.parseDateTime(selectedDate).withTime(0, 0, 0, 0).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException ex) {
            newFormattedDate = selectedDate;
        }

        // The day-first attempt can only succeed on text the first step left unconverted, because
        // converted output carries a time part the dd-MM-yyyy pattern cannot consume. If both
        // fail, the normalised input is returned as is.
        try {
            DateTimeFormatter dayFirstFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");
            newFormattedDate = dayFirstFormatter.parseDateTime(newFormattedDate).withTime(0, 0, 0, 0).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException ignored) {
        }
        return newFormattedDate;
    }

    public static String formatEndDateToServer(String selectedDate) {
        if (selectedDate == null) {
            return "";
        }
        selectedDate = selectedDate.replace("/", "-");
        selectedDate = selectedDate.replace(".", "-");

        String newFormattedDate = "";
        try {
            DateTimeFormatter yearFirstFormatter = DateTimeFormat.forPattern("yyyy-MM-dd");
            // Mirrors the start-date conversion but pins the time to 23:59:59.999, the last
            // millisecond of that day, so a start and end pair spans whole days.
            newFormattedDate = yearFirstFormatter.parseDateTime(selectedDate).withTime(23, 59, 59, 999).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException ex) {
            newFormattedDate = selectedDate;
        }

        try {
            DateTimeFormatter dayFirstFormatter = DateTimeFormat.forPattern("dd-MM-yyyy");
            newFormattedDate = dayFirstFormatter.parseDateTime(newFormattedDate).withTime(23, 59, 59, 999).toString("yyyy-MM-dd'T'HH:mm:ss.SSS");
        } catch (IllegalArgumentException ignored) {
        }
        return newFormattedDate;
    }

    public static void formatBalanceTextColor(TextView amountLabel, String amountString, TextView currencyLabel, String currency) {

        // All three colours are resolved up front from the application context, even when neither
        // branch below runs.
        Context context = MobileApplicationClass.getInstance().getContext();
        @ColorInt
        int redColor = ContextCompat.getColor(context, R.color.negative_balance);
        @ColorInt
        int greenColor = ContextCompat.getColor(context, R.color.positive_balance);
        @ColorInt
        int neutralColor = ContextCompat.getColor(context, R.color.neutral_balance);

        // With both currency label and code present, the amount is reformatted for its currency
        // and both labels get the same colour; if formatting throws, the raw amountString is
        // shown.
        if (amountString != null && currencyLabel != null && currency != null) {
            try {
                amountString = formatAmount(amountString, currency);
            } catch (Exception e) {
                //do nothing
            }
            amountLabel.setText(amountString);
            currencyLabel.setText(currency);


            // Sign and zero checks run on the formatted text, so "0" formatted to "0,00" matches
            // the zero list and ends up neutral rather than green.
            if (amountString.contains("-")) {
                amountLabel.setTextColor(redColor);
                currencyLabel.setTextColor(redColor);
            } else {
                amountLabel.setTextColor(greenColor);
                currencyLabel.setTextColor(greenColor);
            }

            // The neutral check runs after the red/green choice and overrides it. It covers
            // integer, one-decimal and two-decimal zeros with either decimal mark, so a zero shown
            // with three decimals keeps its red or green colour.
            if (amountString.equalsIgnoreCase("0,00")
                    || amountString.equalsIgnoreCase("0.00")
                    || amountString.equalsIgnoreCase("0,0")
                    || amountString.equalsIgnoreCase("0.0")
                    || amountString.equalsIgnoreCase("0")
                    || amountString.equalsIgnoreCase("-0,00")
                    || amountString.equalsIgnoreCase("-0.00")
                    || amountString.equalsIgnoreCase("-0,0")
                    || amountString.equalsIgnoreCase("-0.0")
                    || amountString.equalsIgnoreCase("-0")) {

                amountLabel.setTextColor(neutralColor);
                currencyLabel.setTextColor(neutralColor);
            }
        } else if (amountLabel != null && amountString != null) {
            try {
                amountLabel.setText(formatAmount(amountString, currency));
            } catch (Exception e) {
                amountLabel.setText(amountString);
            }

            // Here the colour tests use the raw amountString, not the formatted text, so a raw
            // "0.000" stays green even when it is displayed as 0,00.
            if (amountString.contains("-")) {
                amountLabel.setTextColor(redColor);
            } else {
                amountLabel.setTextColor(greenColor);
            }

            if (amountString.equalsIgnoreCase("0,00")
                    || amountString.equalsIgnoreCase("0.00")
                    || amountString.equalsIgnoreCase("0,0")
                    || amountString.equalsIgnoreCase("0.0")
                    || amountString.equalsIgnoreCase("0")
                    || amountString.equalsIgnoreCase("-0,00")
                    || amountString.equalsIgnoreCase("-0.00")
                    || amountString.equalsIgnoreCase("-0,0")
                    || amountString.equalsIgnoreCase("-0.0")
                    || amountString.equalsIgnoreCase("-0")) {
                amountLabel.setTextColor(neutralColor);
            }
        }
    }

    public static String removeLeftZeros(String stringToReplace) {
        // Same regex as the account formatters: "00120" becomes "120" and "000" becomes "0".
        return stringToReplace.replaceFirst("^0+(?!$)", "");
    }

    public static int balanceColor(String stringToVerify) {
        // Returns a colour resource id, not a resolved colour, so callers still need
        // ContextCompat.getColor; a '-' anywhere in the text counts as negative.
        return stringToVerify.contains("-") ? R.color.error : R.color.success;
    }

    public static boolean isNumeric(String str) {
        try {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and surrounding
            // whitespace. Null throws and is caught, so this returns false only when parsing
            // fails.
            Double.parseDouble(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean getHasExceedMaxAmountDigitsFloatLabelEditText(String editable) {
        try {
            String[] splitResult = editable.split("\\.");
            // Counts the digits before the first '.', ignoring ',' grouping: "1,234,567,890.50"
            // has 10 and returns true, while nine digits are still allowed. A null or "." input
            // throws inside the try and yields false.
            if (splitResult[0].replace(",", "").length() > 9) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String formatDateFromServerToCacheKeyByDay(String date) {
        try {
            // Keeps the date part before the first 'T', so all timestamps of one day share a key;
            // a null date throws inside the try and comes back as null.
            return date.split("T")[0];
        } catch (Exception e) {
            return date;
        }
    }

    public static String formatStringToMaskedCardNumber(String stringToReplace) {

        // Strings shorter than five characters, and null, come back unchanged.
        if (stringToReplace == null || stringToReplace.length() < 5) {
            return stringToReplace;
        }

        String firstNumbers = stringToReplace.substring(0, 4);
        // The middle runs from index 4 to four characters before the end, clamped so its length is
        // never negative. The last part is the final four characters, or everything after index 4
        // for short input.
        String middleNumbers = stringToReplace.substring(4, Math.max(4, stringToReplace.length() - 4));
        String lastNumbers = stringToReplace.substring(Math.max(4, stringToReplace.length() - 4));

        // A space splits the middle after its first four characters, then only digits are masked:
        // "1234567812345678" becomes "1234 **** **** 5678". With six characters the middle is
        // empty, and "123456" gives "1234  56" with two spaces.
        String middleNumbersFormatted = middleNumbers.length() >= 4 ? middleNumbers.substring(0, 4) + " " + middleNumbers.substring(4) : middleNumbers;
        middleNumbersFormatted = middleNumbersFormatted.replaceAll("[0-9]", "*");

        return firstNumbers + " " + middleNumbersFormatted + " " + lastNumbers;
    }

    public static String formatStringToMaskedPassword(@Nullable String password) {
        final StringBuilder asterisks = new StringBuilder();

        // Null is passed through; otherwise each character becomes one '*', so the mask keeps the
        // original length.
        if (password == null) {
            return password;
        }

        for (int i = 0; i < password.length(); i++) {
            asterisks.append('*');
        }

        return asterisks.toString();
    }

    public static double formatNumberFromForeignNumbers(String inputText) {
        double number;
        try {
            // Plain ASCII numbers parse directly; only a NumberFormatException falls back to
            // matching against arabicChars, where the index of the matching character is the digit
            // value appended.
            number = Double.valueOf(inputText);
        } catch (NumberFormatException e) {
            // is other than 0-9; characters that are neither digits nor the comma are skipped, and
            // the comma becomes the decimal point that Double.valueOf reads
            String convertedText = "";
            for (char inputChar : inputText.toCharArray()) {
                for (int i = 0; i < arabicChars.length; i++) {
                    if (arabicChars[i] == inputChar) {
                        convertedText += String.valueOf(i); // swap it
                        break;
                    } else if (inputChar == '،') {
                        convertedText += ".";
                        break;
                    }
                }
            }
            // If nothing mapped, convertedText is empty and this second Double.valueOf throws
            // NumberFormatException to the caller.
            number = Double.valueOf(convertedText);
        }
        return number;
    }

    /**
     * Uses the same digit mapping as formatNumberFromForeignNumbers, but here the separator
     * character becomes ',' rather than '.'.
     */
    public static String convertArabicNumbersToEnglishNumbers(String inputText, boolean shouldReturn) {
        String convertedText = "";
        for (char inputChar : inputText.toCharArray()) {
            boolean found = false;
            for (int i = 0; i < arabicChars.length; i++) {
                if (arabicChars[i] == inputChar) {
                    convertedText += String.valueOf(i); // swap it
                    found = true;
                    break;
                } else if (inputChar == '،') {
                    convertedText += ",";
                    found = true;
                    break;
                }
            }

            // shouldReturn decides whether unmapped characters are copied through or dropped, so
            // Latin text mixed with mapped digits survives only when it is true.
            if (!found && shouldReturn) {
                convertedText += inputChar; // keep it
            }
        }
        return convertedText;
    }


    public static String extractNumberFromVerbalString(String str) {

        char[] seq = str.toCharArray();
        String numberSeq = "";

        boolean hasInit = false;
        boolean hasEnd = false;
        // Collects the first run of digits, letting '.' and ',' through only after a digit has
        // been seen; the first other character after that ends the scan. "Pay 1.250,00 now" yields
        // "1.250,00", "total 5." yields "5.", and text with no digit yields null.
        for (char character : seq) {
            if (Character.isDigit(character)) {
                numberSeq += character;
                hasInit = true;
            } else if (hasInit && (character == '.' || character == ',')) {
                numberSeq += character;
            } else if (hasInit) {
                hasEnd = true;
            }

            if (hasInit && hasEnd) {
                break;
            }
        }
        return !TextUtils.isEmpty(numberSeq) ? numberSeq : null;
    }

    public static String formatNumberToDisplay(BigDecimal bigDecimal) {
        // BigDecimal.toString may use exponent notation such as "1E+3", which the BigDecimal parse
        // in formatNumberToDisplayXDecimals accepts.
        return formatNumberToDisplay(bigDecimal.toString());
    }

    public static String formatPhoneNumberToDisplay(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        char firstNumberChar = phoneNumber.charAt(0);
        if (firstNumberChar == '+') {
            // A leading '+' becomes the "00" international prefix: "+12345" gives "0012345". Any
            // other number is returned untouched, and empty input gives null.
            return "00" + phoneNumber.substring(1);
        }
        return phoneNumber;
    }

    public static String formatNumberToDisplay(String amountString) {
        if (amountString == null || amountString.isEmpty()) {
            return null;
        }

        // Uses the session's currency decimal places rather than a per-currency count.
        return formatNumberToDisplayXDecimals(amountString, getLanguageRegionDefinition().getCurrencyDecimalPlaces());
    }

    public static String formatNumberToDisplay(Float value) {
        return formatNumberToDisplay(value.toString());
    }

    public static String formatNumberToDisplayXDecimals(String amountString, int num) {
        return formatNumberToDisplayXDecimals(amountString, num, true);
    }

    public static String formatNumberToDisplayXDecimals(String amountString, int num, boolean shouldUseGroupping) {
        if (amountString == null || amountString.isEmpty()) {
            return null;
        }
        String result = amountString;

        try {
            // Rounds half up before formatting, so "1234.565" with num 2 becomes 1234.57. With '.'
            // grouping and ',' decimal settings it prints as "1.234,57", or "1234,57" without
            // grouping.
            BigDecimal bigDecimal = new BigDecimal(amountString).setScale(num, RoundingMode.HALF_UP);

            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(getLanguageRegionDefinition().getLocale());
            DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
            formatter.setGroupingUsed(shouldUseGroupping);

            // Only the first character of each configured separator is used, and an empty setting
            // keeps the locale's own symbol.
            if (getLanguageRegionDefinition().getCurrencyThousandSeparator().length() > 0) {
                symbols.setGroupingSeparator(getLanguageRegionDefinition().getCurrencyThousandSeparator().charAt(0));
            }
            if (getLanguageRegionDefinition().getCurrencyDecimalSeparator().length() > 0) {
                symbols.setDecimalSeparator(getLanguageRegionDefinition().getCurrencyDecimalSeparator().charAt(0));
            }

            // getDecimalFormatSymbols returns a copy, so the edited symbols take effect only once
            // they are set back on the formatter.
            formatter.setDecimalFormatSymbols(symbols);
            // Minimum and maximum both equal num, so trailing zeros are kept: "5" with num 2
            // prints as 5.00 in the configured form.
            formatter.setMaximumFractionDigits(num);
            formatter.setMinimumFractionDigits(num);
            formatter.setGroupingUsed(shouldUseGroupping);

            // Text that is not a number leaves result as the original string, so callers get their
            // input back instead of an exception.
            result = formatter.format(bigDecimal);
        } catch (NumberFormatException ignored) {
        }

        return result;
    }

    public static String formatAmountDefaultCurrencyToDisplay(String amountString, String currency) {
        if (amountString == null) {
            return null;
        }

        amountString = amountString + "";

        return CurrencyUtils.formatCurrencyWithoutSymbol(amountString, currency, true, true);
    }

    public static String formatConvertBalance(String balance) {

        if (TextUtils.isEmpty(balance)) {
            return "";
        }
        // Negates via double, so "12.5" gives "-12.5", "100" gives "-100.0" and "0" gives "-0.0".
        // Empty input gives "", and non-numeric text throws NumberFormatException.
        Double oppositeBalance = Double.parseDouble(balance) * -1;
        return String.valueOf(oppositeBalance);
    }

    public static Integer getCurrencyDecimals(String currencyCode) {
        Integer decimals = 2;
        Gson gson = new Gson();
        // The currency list is parsed from the stored JSON on every call; a null result is treated
        // as an empty list, which leaves the default of 2.
        List<Currency> currenciesList = gson.fromJson(ConfigData.getCurrenciesDecimalPlaces(), new TypeToken<ArrayList<Currency>>() {
        }.getType());
        if (currenciesList == null) {
            currenciesList = new ArrayList<>();
        }
        for (Currency currency : currenciesList) {
            if (currencyCode != null && currency.getName() != null && currency.getName().equals(currencyCode)) {
                // The loop does not stop at a match, so if a code appears twice the last entry
                // wins; a null code never matches and keeps 2.
                decimals = currency.getDecimalPlaces();
            }
        }

        return decimals;
    }

    public static String formatAmount(String amountString, String currencyCode) {
        if (StringUtils.isNotBlank(amountString)) {
            // Blank input, including null, comes back unchanged. Non-numeric text makes the
            // BigDecimal constructor throw NumberFormatException to the caller, outside the other
            // overload's try.
            return formatAmount(new BigDecimal(amountString), currencyCode);
        }
        return amountString;
    }

    public static String formatAmount(BigDecimal amount, String currencyCode) {
        if (amount != null) {
            // For example, a currency configured with 0 decimal places turns 1234.5 into 1235 by
            // half-up rounding before grouping.
            Integer decimals = getCurrencyDecimals(currencyCode);
            try {
                amount = amount.setScale(decimals, RoundingMode.HALF_UP);
                return formatNumberToDisplayXDecimals(amount.toString(), decimals, true);
            } catch (NumberFormatException e) {
                Logger.getLogger(e.getMessage());
            }
        }

        // A null amount reaches here and becomes the string "null"; after a NumberFormatException,
        // the rounded amount's plain toString is returned.
        return String.valueOf(amount);
    }

    public static String formatAmountAddCurrencyAtEnd(String amount, String currencyCode) {
        if (StringUtils.isNotBlank(amount)) {
            Integer decimals = getCurrencyDecimals(currencyCode);
            try {
                // Parsing happens inside the try, so non-numeric text such as "abc" with "EUR"
                // falls through to the unformatted "abc EUR".
                BigDecimal amountFormatedScale = new BigDecimal(amount);
                amountFormatedScale = amountFormatedScale.setScale(decimals, RoundingMode.HALF_UP);
                return formatNumberToDisplayXDecimals(amountFormatedScale.toString(), decimals, true)
                        .concat(" ").concat(currencyCode);
            } catch (NumberFormatException e) {
                Logger.getLogger(e.getMessage());
            }
        }

        return amount.concat(" ").concat(currencyCode);
    }

    public static String upperCaseFirstLetter(String text) {
        if (TextUtils.isEmpty(text) || (text.charAt(0) >= '0' && text.charAt(0) <= '9') /*if first char is number don't do nothing*/) {
            return text;
        }
        // Only the first character is uppercased, using the default locale, and the rest keeps its
        // case: "hello world" becomes "Hello world".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String formatDateTimeToPattern(DateTime dateTime, String pattern) {
        if (dateTime != null) {
            // A null or empty pattern falls back to a seconds-precision form with no zone or
            // fraction; a null dateTime gives null.
            String patternFinal = "yyyy-MM-dd'T'HH:mm:ss";
            if (!TextUtils.isEmpty(pattern)) {
                patternFinal = pattern;
            }
            return dateTime.toString(patternFinal);
        }
        return null;
    }

}
