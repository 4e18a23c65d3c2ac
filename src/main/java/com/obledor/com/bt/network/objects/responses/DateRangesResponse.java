/*
 * Maps a JSON response of per-transaction date limits onto Java objects and turns their date
 * strings into Date values. Each DateRangesResult holds raw strings for the allowed minimum and
 * maximum and for the default from and to dates. The getters parse these strings on every call and
 * clamp the defaults into the minimum-to-maximum range. The fields are public, so callers can also
 * read or replace the raw strings directly, bypassing the clamping.
 */
package com.obledor.com.bt.network.objects.responses;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DateRangesResponse extends ResponseObject implements Serializable {

    @SerializedName(value = "Result")
    public DateRangesResultContainer resultContainer;

    public DateRangesResponse(ErrorObj errorObj, List<ApiMessages> apiMessagesList, MetaInfoObj metaInfoObj, String apiVersion, String rId, ProgressObj progress, Boolean isValidCode, String codeSuccess) {
        super(errorObj, apiMessagesList, metaInfoObj, apiVersion, rId, progress, isValidCode, codeSuccess);
    }

    public static class DateRangesResultContainer implements Serializable {
        @SerializedName(value = "Items")
        public List<DateRangesResult> result;
    }

    public static class DateRangesResult implements Serializable {

        @SerializedName(value = "MaximumDate")
        public String MaximumDate;

        @SerializedName(value = "MinimumDate")
        public String MinimumDate;

        @SerializedName(value = "DefaultDateTo")
        public String DefaultDateTo;

        @SerializedName(value = "DefaultDateFrom")
        public String DefaultDateFrom;

        @SerializedName(value = "TransactionName")
        public String TransactionName;

        @SerializedName(value = "TransactionID")
        public int TransactionID;

        /**
         * The pattern has no zone field, so times are parsed in the JVM's default time zone. Text
         * after the matched pattern, such as fractional seconds, is ignored by parse.
         */
        private final static String FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        public Date getMaximumDate() {
            return parseDate(MaximumDate);
        }

        public Date getMinimumDate() {
            return parseDate(MinimumDate);
        }

        /**
         * Raises the default to the minimum first, then caps it at the maximum. With a minimum of
         * day 10 and a maximum of day 20, a default of day 5 gives day 10 and day 25 gives day 20.
         * If the minimum is after the maximum, the result is the maximum. A null or unparseable
         * bound is skipped.
         */
        public Date getDefaultDateTo() {
            Date dateTo = parseDate(DefaultDateTo);
            Date maximumDate = getMaximumDate();
            Date minimumDate = getMinimumDate();
            if (minimumDate != null && dateTo != null && dateTo.before(minimumDate)) {
                dateTo = minimumDate;
            }
            if (maximumDate != null && dateTo != null && dateTo.after(maximumDate)) {
                return maximumDate;
            }
            return dateTo;
        }

        /**
         * Reverses the order of getDefaultDateTo, lowering to the maximum first and then raising
         * to the minimum, so an inverted range yields the minimum here.
         */
        public Date getDefaultDateFrom() {
            Date dateFrom = parseDate(DefaultDateFrom);
            Date minimumDate = getMinimumDate();
            Date maximumDate = getMaximumDate();
            if (maximumDate != null && dateFrom != null && dateFrom.after(maximumDate)) {
                dateFrom = maximumDate;
            }
            if (minimumDate != null && dateFrom != null && dateFrom.before(minimumDate)) {
                return minimumDate;
            }
            return dateFrom;
        }

        /**
         * A new SimpleDateFormat is made on each call, so no formatter is shared. A null or
         * unparseable string returns null, and the clamping getters then skip that bound.
         */
        private Date parseDate(String dateTime) {
            if (dateTime == null) {
                return null;
            }
            try {
                return new SimpleDateFormat(FORMAT).parse(dateTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
