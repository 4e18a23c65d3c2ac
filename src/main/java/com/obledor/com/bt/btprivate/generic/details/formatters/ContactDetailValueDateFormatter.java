/*
 * Formats a date field by passing its text, with the patterns dd/MM/yyyy and EEEE, dd MMMM yyyy,
 * to DateUtils.formatDate.
 */
package com.obledor.com.bt.btprivate.generic.details.formatters;

import com.obledor.com.bt.utils.DateUtils;

public class ContactDetailValueDateFormatter implements ContactDetailValueFormatter {


    private final String date;

    protected ContactDetailValueDateFormatter(String date) {
        this.date = date;
    }

    @Override
    public String format() {
        return DateUtils.formatDate(date, "dd/MM/yyyy", "EEEE, dd MMMM yyyy");
    }
}
