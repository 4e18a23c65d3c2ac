/*
 * Simple XML model for one RSS item, with helpers that parse its pubDate text into a Date and test
 * whether that date falls within the last month. getPubDate and isRecentNews both go through
 * getValidDate, which parses the text afresh on each call. A missing or badly formed date
 * therefore gives null, and the item counts as not recent.
 */
package com.obledor.com.bt.network.objects.responses;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "item", strict = false)
public class NewsfeedItem {

    /**
     * The pattern expects day name, day, month name, year, time and zone. Parsing uses the English
     * locale so the names match whatever the device language is.
     */
    public static final String FORMAT_DATE = "EE, d MMM yyyy HH:mm:ss z";

    @Element(name = "title")
    public String Title;
    @Element(name = "description", required = false)
    public String Description;
    @Element(name = "link", required = false)
    public String Link;
    @Element(name = "guid", required = false)
    public String Guid;
    @Element(name = "pubDate", required = false)
    public String PubDate;

    public Date getPubDate() {
        return getValidDate();
    }

    public boolean isRecentNews() {
        Boolean returnValue = false;
        try {
            Date validDate = getValidDate();
            if (validDate != null) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.MONTH, -1);
                Date dateFromTwoMonthsAgo = cal.getTime();
                // True only when the date is later than now minus one calendar month and not later
                // than now. A date ten days old passes, and one a day in the future fails.
                returnValue = dateFromTwoMonthsAgo.before(validDate) && !Calendar.getInstance().getTime().before(validDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    public Date getValidDate() {
        if (PubDate != null) {
            // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not
            // thread-safe.
            DateFormat formatDate = new SimpleDateFormat(FORMAT_DATE, Locale.ENGLISH);
            // Strict parsing rejects out-of-range fields such as a day of 32 instead of rolling
            // them into the next month.
            formatDate.setLenient(false);

            Date date = null;
            try {
                date = formatDate.parse(PubDate);
                System.out.println(date);
                return date;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
