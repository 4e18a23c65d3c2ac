/*
 * Static helpers that parse and format dates with SimpleDateFormat under the session's locale, and
 * that build Calendar and Date values at day boundaries. Patterns are passed in as the public
 * constants. Parsing falls back quietly: getDateFromString returns null and formatDate returns its
 * input, so callers must check the result. The day-boundary helpers split a Date into year,
 * zero-based month and day, rebuild a Calendar from those parts, and then pin the time fields.
 */
package com.obledor.com.bt.utils;

import com.obledor.android.core.model.database.SessionInformation;

import org.apache.commons.lang3.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static final String DATE_PATTERN = "dd.MM.yyyy";

    public static final String DATE_PATTERN_SLASH = "dd/MM/yyyy";


    public static final String DISPLAY_DATE_FORMAT = "EEEE, dd MMMM yyyy";
    public static final String DISPLAY_DATE_FORMAT_SHORT = "EEE, dd MMMM yyyy";

    public static final String DISPLAY_DATE_FORMAT_WITHOUT_DAY = "MMMM yyyy";

    public static final String TRANSACTION_HISTORY_TIMELINE_FORMAT = "dd.MM.yyyy - HH:mm";

    public static final String DISPLAY_DATE_FORMAT_PLUS_TIME = "EEEE, MMM dd, yyyy HH:mm:ss";

    public static final String SAVE_PDF_FILENAME_DATE = "yyyy.MM.dd_HH-mm-ss";

    public static final String SERVER_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String DATE_RANGES_FORMAT = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DDMMYYYY_HYPHEN = "dd-MM-yyyy";

    public static final String DATE_FORMAT_MM_YYYY_HYPHEN = "MM-yyyy";

    public static final String DATE_FORMAT_YYYY_MM_DD_HYPHEN = "yyyy-MM-dd";

    public static final String DATE_FORMAT_MMM_YYYY_SPACE = "MMM yyyy";
    public static final String DATE_FORMAT_MMMM_YYYY_SPACE = "MMMM yyyy";

    /**
     * 24 × 60 × 60 × 1000 = 86400000.
     */
    private static final long MILLISECONDS_IN_A_DAY = 86400000L;

    /**
     * Adding this to a one-based month gives Java's zero-based value, for example 3 becomes 2.
     */
    public static final int PREVIOUS_MONTH_BY_JAVA = -1; //Java months start from 0 (January = 0)

    /**
     * Every formatter below takes its locale from here, so month and weekday names follow the
     * session language.
     */
    public static Locale getLocale() {
        return SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale();
    }

    public static Date getDateFromString(String date) {
        return getDateFromString(date, null);
    }

    /**
     * A null pattern means the server format with a time part; a parse failure is printed and
     * yields null.
     */
    public static Date getDateFromString(String date, String dateFormat) {

        if (dateFormat == null)
            dateFormat = SERVER_DATE_PATTERN;

        // A new formatter is made on each call, so no formatter instance is shared between calls.
        DateFormat dateFormatter = new SimpleDateFormat(dateFormat, DateUtils.getLocale());

        Date convertedCurrentDate = null;
        try {

            convertedCurrentDate = dateFormatter.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return convertedCurrentDate;

    }

    /**
     * The two weekday display patterns get their first letter upper-cased, for locales whose
     * weekday names are lower case.
     */
    public static String getFormattedDate(Date date, String datePattern) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        SimpleDateFormat smt = new SimpleDateFormat(datePattern, DateUtils.getLocale());
        String dateStr = smt.format(calendar.getTime());
        if(datePattern.equalsIgnoreCase(DISPLAY_DATE_FORMAT) || datePattern.equalsIgnoreCase(DISPLAY_DATE_FORMAT_SHORT))
            dateStr = StringUtils.capitalize(dateStr);

        return dateStr;
    }

    public static String getFormattedDate(Date date) {

        return getFormattedDate(date, DISPLAY_DATE_FORMAT);
    }

    public static Date todayDate(){
        return new Date();
    }

    /**
     * Adds exactly 30 days to now, not one calendar month, and keeps the current time of day.
     */
    public static Calendar getCalendarForNextMonth(){
        Calendar date = todayCalendar();
        date.add(Calendar.DAY_OF_MONTH, 30);
        return date;
    }

    public static Calendar todayCalendar(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(todayDate());
        return calendar;
    }

    /**
     * Returns today at 23:59:59.999 in milliseconds.
     */
    public static long getEndOfCurrentDayMilliseconds(){
        Date date = todayDate();
        return getEndOfDayDate(getYearBasedOnDate(date), getMonthFromDate(date), getDayFromDate(date)).getTime();
    }

    public static int getYearBasedOnDate(Date date){
        return getCalendarBasedOnDate(date).get(Calendar.YEAR);
    }

    public static int getMonthFromDate(Date date){
        return getCalendarBasedOnDate(date).get(Calendar.MONTH);
    }

    public static int getDayFromDate(Date date){
        return getCalendarBasedOnDate(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The Calendar is built under the session locale, while the Date's instant is kept as given.
     */
    private static Calendar getCalendarBasedOnDate(Date date){
        Calendar calendar = Calendar.getInstance(getLocale());
        calendar.setTime(date);

        return calendar;
    }

    public static Date getStartOfDayDate(Date date) {
        return getStartOfDayDate(getYearBasedOnDate(date), getMonthFromDate(date), getDayFromDate(date));
    }

    /**
     * Takes a zero-based month, the same form getMonthFromDate returns.
     */
    public static Date getStartOfDayDate(int year, int month, int day){
        Calendar calendar = getCalendarFor(year,month,day);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }

    public static Date getEndOfDayDate(int year, int month, int day){
        Calendar calendar = getCalendarFor(year,month,day);

        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);

        return calendar.getTime();
    }

    /**
     * Calendar.getInstance starts at the current moment, so the hour, minute, second and
     * millisecond fields keep the time of the call unless the caller resets them, as the start and
     * end helpers do.
     */
    public static Calendar getCalendarFor(int year, int month, int day){
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        return calendar;
    }

    public static String formatDate(String date) {
        return formatDate(date, null, null);
    }

    /**
     * Defaults parse the long display form and output dd.MM.yyyy; if parsing fails, the input
     * comes back unchanged.
     */
    public static String formatDate(String date, String datePatternIn, String datePatternOut) {

        String formattedDate = date;

        try {

            if (datePatternIn == null)
                datePatternIn = DISPLAY_DATE_FORMAT;
            if (datePatternOut == null)
                datePatternOut = DATE_PATTERN;

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(datePatternIn, SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale());

            Date dateObj = simpleDateFormat.parse(date);

            formattedDate = getFormattedDate(dateObj, datePatternOut);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;
    }

    public static String getDateFormatFloatLabelDatePicker(String dash, int year, int month, int day) {
        return getDateFormatFloatLabelDatePicker(dash, year, month, day, DISPLAY_DATE_FORMAT);
    }

    /**
     * Builds day, month and year with the given separator, turning the zero-based month into a
     * one-based one (day 5, month 2 gives "05" and "03"). It then parses that text as dd.MM.yyyy,
     * so a separator other than a dot fails to parse and the raw built string is returned.
     */
    public static String getDateFormatFloatLabelDatePicker(String dash, int year, int month, int day, String displayPattern) {
        String dateString = formatDateAdd0(day) + dash + formatDateAdd0((month + 1)) + dash + year;
        return formatDate(dateString, DATE_PATTERN, displayPattern);
    }

    /**
     * Left-pads values below 10 with a zero, so 7 becomes "07" while 12 stays "12".
     */
    private static String formatDateAdd0(int dateSegment) {

        String dateSegmentFormatted;
        if (dateSegment < 10)
            dateSegmentFormatted = "0" + dateSegment;
        else
            dateSegmentFormatted = dateSegment + "";

        return dateSegmentFormatted;
    }
}
