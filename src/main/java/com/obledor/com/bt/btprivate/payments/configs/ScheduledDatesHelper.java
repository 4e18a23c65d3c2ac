/*
 * Computes the earliest and latest dates a user may pick for one-time and recurring scheduled
 * payments, each starting from DateUtils.todayCalendar() and shifted by DAYS_TO_ADD days and
 * YEARS_TO_ADD years. The end-date bounds for recurring schedules are derived from the start-date
 * bounds.
 */
package com.obledor.com.bt.btprivate.payments.configs;

import com.obledor.com.bt.utils.DateUtils;

import java.util.Calendar;

public class ScheduledDatesHelper {

    protected static final int DAYS_TO_ADD = 1;
    protected static final int YEARS_TO_ADD = 10;

    public static Calendar getScheduledOneTimeMinDate() {
        return DateUtils.todayCalendar();
    }

    public static Calendar getScheduledOneTimeMaxDate() {
        Calendar date = getScheduledOneTimeMinDate();
        date.add(Calendar.YEAR, YEARS_TO_ADD);
        return date;
    }

    public static Calendar getScheduledRecurrentStartDateMinDate() {
        //Recurrent schedules start tomorrow at the earliest
        Calendar date = DateUtils.todayCalendar();
        date.add(Calendar.DAY_OF_MONTH, DAYS_TO_ADD);
        return date;
    }

    public static Calendar getScheduledRecurrentStartDateMaxDate() {
        Calendar date = DateUtils.todayCalendar();
        date.add(Calendar.DAY_OF_MONTH, DAYS_TO_ADD);
        date.add(Calendar.YEAR, YEARS_TO_ADD);
        return date;
    }

    /**
     * Calendar.add changes the passed object, so a caller's startDate is moved in place and
     * returned. Example: with null, start is today+1, giving today+2. A start later than today+1
     * day+10 years is first replaced by that date, then gets one more day.
     */
    public static Calendar getScheduledRecurrentEndDateMinDate(Calendar startDate) {
        if (startDate == null) {
            startDate = getScheduledRecurrentStartDateMinDate();
        }
        // Clamp the start date to the end date max
        if (startDate.getTime().after(getScheduledRecurrentEndDateMaxDate().getTime())) {
            startDate = getScheduledRecurrentEndDateMaxDate();
        }
        //End date must be at least one day after the start date
        startDate.add(Calendar.DAY_OF_MONTH, DAYS_TO_ADD);
        return startDate;
    }

    /**
     * Today+1 day+10 years, the same instant as getScheduledRecurrentStartDateMaxDate.
     */
    public static Calendar getScheduledRecurrentEndDateMaxDate() {
        Calendar date = getScheduledRecurrentStartDateMinDate();
        date.add(Calendar.YEAR, YEARS_TO_ADD);
        return date;
    }
}
