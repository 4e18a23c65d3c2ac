/*
 * Converts dates between three forms: the server's ISO-like text without a zone, the user's
 * display text built from the current LanguageRegionDefinition pattern and locale, and Joda-Time
 * DateTime or java.util.Date values. Server strings are parsed with a pattern chosen by their
 * length, and the exact value "0001-01-01T00:00:00" is treated as no date. Display strings become
 * server strings by parsing with the display pattern and, for range bounds, pinning the time to
 * the start or end of the day. The comparison helpers parse both sides, turn Date.compareTo into
 * booleans or ints, and log and swallow failures.
 */
package com.obledor.android.core.utils;

import android.text.TextUtils;

import com.obledor.android.core.features.presenters.logger.LoggerPresenter;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    /**
     * The formatter has no zone set, so the instant is printed in the JVM default zone; null
     * returns null.
     */
    public static String getDateStringToDisplay(Date date){
        if(date != null){
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            return formatter.print(date.getTime());
        }else{
            return null;
        }
    }

    /**
     * Printed in the DateTime's own zone and chronology.
     */
    public static String getDateStringToDisplay(DateTime dateTime) {
        if(dateTime != null){
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            return formatter.print(dateTime);
        }else{
            return null;
        }
    }

    /**
     * Fixed server form with milliseconds and no offset, 23 characters long; the text carries
     * local wall-clock time without saying which zone.
     */
    public static String getDateStringToServer(Date date){
        if(date != null){
            String format = "yyyy-MM-dd'T'HH:mm:ss.SSS";
            DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
            return formatter.print(date.getTime());
        }else{
            return null;
        }
    }

    public static String getDateStringToServer(DateTime dateTime){
        if(dateTime != null){
            String format = "yyyy-MM-dd'T'HH:mm:ss.SSS";
            DateTimeFormatter formatter = DateTimeFormat.forPattern(format);
            return formatter.print(dateTime);
        }else{
            return null;
        }
    }


    /**
     * Returns null for empty input and for the sentinel; a string that fits none of the patterns
     * makes parseDateTime throw IllegalArgumentException.
     */
    public static DateTime convertServerDateToDisplayDate(String todayDate){
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            // Only the exact 19-character sentinel is caught; the same value with a ".000" suffix
            // is parsed like any other date.
            if("0001-01-01T00:00:00".equalsIgnoreCase(todayDate)){
                return null;
            }else{
                String pattern;
                // Pattern by length: a 19-character string has no fraction, 20 to 23 characters
                // are read with milliseconds (23 when complete), and 24 or more need seven
                // fraction digits followed by a zone offset.
                if (todayDate.length() < 20) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss";
                } else if (todayDate.length() < 24) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                } else {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
                }

                DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                return formatter.parseDateTime(todayDate);


            }
        }

    }

    /**
     * Unlike the DateTime variant, the sentinel becomes "-" for display, and an unparseable string
     * is returned unchanged instead of throwing.
     */
    public static String convertServerDateToDisplay(String todayDate) {
        if (TextUtils.isEmpty(todayDate)) {
            return null;
        } else {
            if ("0001-01-01T00:00:00".equalsIgnoreCase(todayDate)) {
                return "-";
            } else {
                String pattern;
                if (todayDate.length() < 20) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss";
                } else if (todayDate.length() < 24) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                } else {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
                }

                DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                DateTime dateTime;
                try {
                    dateTime = formatter.parseDateTime(todayDate);
                } catch (Exception ex) {
                    return todayDate;  // not parseable, return it as received
                }
                LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
                DateTimeFormatter formatterDisplay = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
                return formatterDisplay.print(dateTime);
            }
        }
    }

    /**
     * Uses the caller's pattern instead of guessing by length; any failure, including an invalid
     * pattern, gives null, while the sentinel still gives "-".
     */
    public static String convertServerDateToDisplay(String todayDate, String pattern) {
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            if("0001-01-01T00:00:00".equalsIgnoreCase(todayDate)){
                return "-";
            }else{

                try {
                    DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                    DateTime dateTime = formatter.parseDateTime(todayDate);
                    LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
                    DateTimeFormatter formatterDisplay = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
                    return formatterDisplay.print(dateTime);
                }catch (Exception ex){
                    return null;
                }
            }
        }
    }

    /**
     * When the display pattern has no time fields Joda fills them with zero, so the server string
     * ends in T00:00:00.000; unparseable text throws.
     */
    public static String convertDisplayDateToServer(String todayDate){
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            DateTime dateTime = formatter.parseDateTime(todayDate);
            return getDateStringToServer(dateTime);
        }
    }

    /**
     * Lower bound of a day range: the Date's calendar day at 00:00:00.000 in the default zone;
     * null gives null.
     */
    public static String convertDisplayStartDateToServer(Date date){
        String serverDate = null;
        if((date != null)){
            DateTime dateTime = new DateTime(date).withTime(0,0,0,0);
            serverDate = getDateStringToServer(dateTime);
        }
        return serverDate;
    }

    /**
     * Upper bound: 23:59:59.999 of the same day, so an inclusive range covers the whole day.
     */
    public static String convertDisplayEndDateToServer(Date date){
        String serverDate = null;
        if((date != null)){
            DateTime dateTime = new DateTime(date).withTime(23,59,59,999);
            serverDate = getDateStringToServer(dateTime);
        }
        return serverDate;
    }


    /**
     * Same lower bound as the Date overload but from display text; empty gives null and
     * unparseable text throws.
     */
    public static String convertDisplayStartDateToServer(String todayDate){
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            DateTime dateTime = formatter.parseDateTime(todayDate).withTime(0,0,0,0);
            return getDateStringToServer(dateTime);
        }
    }
    /**
     * Same upper bound from display text; empty gives null and unparseable text throws.
     */
    public static String convertDisplayEndDateToServer(String todayDate){
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            DateTime dateTime = formatter.parseDateTime(todayDate).withTime(23,59,59,999);
            return getDateStringToServer(dateTime);
        }
    }

    /**
     * True only when startDate is strictly after endDate, that is, the range is inverted. Equal or
     * earlier dates, and any logged parse failure, give false.
     */
    public static Boolean compareDates(String startDate, String endDate){
        try{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());

            Date todaysDate = formatter.parseDateTime(startDate).toDate();
            Date endingDate = formatter.parseDateTime(endDate).toDate();

            //if true means that start date is before the end date
            if(todaysDate.compareTo(endingDate) < 0){
                return false;
            }else if(todaysDate.compareTo(endingDate) == 0){
                return false;// startDate = endDate
            }else if(todaysDate.compareTo(endingDate) > 0){
                return true;// startDate after endDate
            }else{
                return false;
            }

        }catch (Exception ex){
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Returns Date.compareTo's -1, 0 or 1 against the current instant. Empty input and the
     * sentinel make convertServerDateToDisplayDate return null, and the resulting
     * NullPointerException is logged and answered with -1.
     */
    public static int compareDateWithTodayDate(String todayDate){
        try{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());

            Date date = convertServerDateToDisplayDate(todayDate).toDate();
            Date today = Calendar.getInstance(currentLocalization.getLocale()).getTime();

            //positive when the provided date is after the current time
            return date.compareTo(today);

        }catch (Exception ex){
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            return -1;
        }
    }

    /**
     * True only when the display date is after the current instant. The parsed value is midnight
     * when the pattern has no time, so today's date is earlier than now and gives false. Parse
     * failures also give false.
     */
    public static Boolean compareDateWithTodaysDate(String comparingDate){
        try{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());

            Date todaysDate = formatter.parseDateTime(comparingDate).toDate();
            Date today = Calendar.getInstance(currentLocalization.getLocale()).getTime();

            //if true means that the provided date is before today
            if(todaysDate.compareTo(today) < 0){
                return false;
            }else if(todaysDate.compareTo(today) == 0){
                return false;//today date equal to the provided date
            }else if(todaysDate.compareTo(today) > 0){
                return true; //provided date after today
            }else{
                return false;
            }

        }catch (Exception ex){
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * Same test as compareDates with a caller-supplied pattern, but a failure returns null instead
     * of false, and unboxing that null throws NullPointerException.
     */
    public static Boolean compareDatesWithSpecificPattern(String startDate, String endDate, String pattern){
        try{
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern).withLocale(currentLocalization.getLocale());

            Date todaysDate = formatter.parseDateTime(startDate).toDate();
            Date endingDate = formatter.parseDateTime(endDate).toDate();

            //if true means that start date is before the end date
            if(todaysDate.compareTo(endingDate) < 0){
                return false;
            }else if(todaysDate.compareTo(endingDate) == 0){
                return false;// startDate = endDate
            }else if(todaysDate.compareTo(endingDate) > 0){
                return true;// startDate after endDate
            }else{
                return false;
            }

        }catch (Exception ex){
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), ex.getMessage(), ex);
            return null;
        }
    }


    /**
     * Parses like the other server converters but prints with Joda's medium date-time style for
     * the default locale, not the region's pattern; unparseable text throws.
     */
    public static String convertServerDateToDisplayDateTime(String todayDate){
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            if("0001-01-01T00:00:00".equalsIgnoreCase(todayDate)){
                return "-";
            }else{
                String pattern;
                if (todayDate.length() < 20) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss";
                } else if (todayDate.length() < 24) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                } else {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
                }

                DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                DateTime dateTime = formatter.parseDateTime(todayDate);
                LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
                DateTimeFormatter formatterDisplay = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
                return DateTimeFormat.mediumDateTime().print(dateTime);
            }
        }
    }

    /**
     * Same parse, printed with Joda's medium date style so the time is dropped.
     */
    public static String convertServerDateToDisplayOnlyDate(String todayDate) {
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            if("0001-01-01T00:00:00".equalsIgnoreCase(todayDate)){
                return "-";
            }else{
                String pattern;
                if (todayDate.length() < 20) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss";
                } else if (todayDate.length() < 24) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                } else {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
                }

                DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                DateTime dateTime = formatter.parseDateTime(todayDate);
                LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
                DateTimeFormatter formatterDisplay = DateTimeFormat.forPattern(currentLocalization.getDateFormat());
                return DateTimeFormat.mediumDate().print(dateTime);
            }
        }
    }

    /**
     * Prints only hour and minute on a 24-hour clock; the sentinel gives "-".
     */
    public static String convertServerHourToDisplay(String todayDate) {
        if(TextUtils.isEmpty(todayDate)){
            return null;
        }else{
            if("0001-01-01T00:00:00".equalsIgnoreCase(todayDate)){
                return "-";
            }else{
                String pattern;
                if (todayDate.length() < 20) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss";
                } else if (todayDate.length() < 24) {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS";
                } else {
                    pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
                }

                DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
                DateTime dateTime = formatter.parseDateTime(todayDate);
                DateTimeFormatter formatterDisplay = DateTimeFormat.forPattern("HH:mm");

                return formatterDisplay.print(dateTime);
            }
        }
    }

    /**
     * Empty text gives null; otherwise the text is parsed with the display pattern and a mismatch
     * throws.
     */
    public static DateTime getDateTimeFromDisplayString(String dateOrigin){
        if(TextUtils.isEmpty(dateOrigin)){
            return null;
        }else {
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            return formatter.parseDateTime(dateOrigin);
        }
    }

    /**
     * Empty text gives 0, the epoch, rather than failing; otherwise the milliseconds of the parsed
     * display date.
     */
    public static long getMillisFromDisplayString(String dateOrigin){
        if(TextUtils.isEmpty(dateOrigin)){
            return 0;
        }else {
            LanguageRegionDefinition currentLocalization = LocaleUtils.getCurrentLocale();
            DateTimeFormatter formatter = DateTimeFormat.forPattern(currentLocalization.getDateFormat()).withLocale(currentLocalization.getLocale());
            return formatter.parseMillis(dateOrigin);
        }
    }
}
