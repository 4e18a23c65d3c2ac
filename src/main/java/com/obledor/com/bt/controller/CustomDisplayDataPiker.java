/*
 * A date field built on FloatLabelDatePiker that holds a Date plus two format strings: one for the
 * text shown and one for the value returned by getText. initializeView seeds the current date, and
 * onDateSet rebuilds the Date from the dialog's pick and refreshes the shown text. Every
 * formatting pass also copies day, month and year into the inherited fields that callDatePiker
 * uses to open the dialog. Only the two formats go through saved instance state; the Date does
 * not.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.UiUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

public class CustomDisplayDataPiker extends FloatLabelDatePiker {

    /**
     * Holds the chosen date; every conversion to text reads it.
     */
    private Date date;
    private String displayFormat;
    private String returnFormat;
    private static final String SUPER_STATE = "super_state";
    private static final String DISPLAY_FORMAT = "display_format";
    private static final String RETURN_FORMAT = "return_format";

    public CustomDisplayDataPiker(Context context) {
        super(context);
    }

    public CustomDisplayDataPiker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDisplayDataPiker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the parent's state in a Bundle under SUPER_STATE, next to both format strings.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle ss = new Bundle();
        ss.putParcelable(SUPER_STATE, superState);
        ss.putString(DISPLAY_FORMAT, displayFormat);
        ss.putString(RETURN_FORMAT, returnFormat);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle ss = (Bundle) state;
            // The formats are restored first, then the parent's own state is unwrapped and handed
            // to super.
            displayFormat = ss.getString(DISPLAY_FORMAT);
            returnFormat = ss.getString(RETURN_FORMAT);
            state = ss.getParcelable(SUPER_STATE);
            super.onRestoreInstanceState(state);
        }
        super.onRestoreInstanceState(View.BaseSavedState.EMPTY_STATE);

    }

    @Override
    protected void initializeView() {
        // Sets today and identical display and return patterns. setupDate runs last, after the
        // parent setup, and also fills day, month and year from today.
        date = new Date();
        displayFormat = "EEEE, dd MMMM yyyy";
        returnFormat = "EEEE, dd MMMM yyyy";
        super.initializeView();
        setupDate(date, displayFormat);
    }

    /**
     * Returns the stored date in returnFormat, not the text in the edit field, so the two differ
     * whenever the formats differ.
     */
    @Override
    public String getText() {
        return getDateAsString();
    }

    @Override
    public void callDatePiker() {
        // Opens nothing without a fragment manager. The dialog starts at the year, month and day
        // last copied by transformDateIntoString. Bounds are set only when present, and theme,
        // accent colour and the session's locale are applied before showing.
        if (fragmentManager != null) {
            DatePickerDialog dpd = DatePickerDialog.newInstance(getOverrideListener(), year, month, day);
            if (minDate != null) {
                dpd.setMinDate(minDate);
            }

            if (maxDate != null) {
                dpd.setMaxDate(maxDate);
            }

            dpd.setThemeDark(UiUtils.isDarkThemeOn());
            dpd.setAccentColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            dpd.setLocale(SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale());
            dpd.setVersion(DatePickerDialog.Version.VERSION_1);
            dpd.show(fragmentManager, "datePiker");
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar.getInstance starts from the current moment, so the new Date keeps the current
        // time of day. monthOfYear is zero-based like Calendar.MONTH, so 0 means January.
        super.onDateSet(view, year, monthOfYear, dayOfMonth);
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        date = cal.getTime();
        setupDate(date, displayFormat);
    }

    /**
     * Always formats with displayFormat; the return format applies only in getDateAsString.
     */
    public void setupDate(Date date) {
        this.date = date;
        getEditText().setText(transformDateIntoString(date, displayFormat));
    }

    /**
     * A null format keeps the current displayFormat rather than clearing it.
     */
    public void setupDate(Date date, String displayFormat) {
        if (displayFormat != null) {
            this.displayFormat = displayFormat;
        }
        setupDate(date);
    }

    /**
     * Besides formatting with whichever pattern is passed, this overwrites day, month and year, so
     * any formatting call keeps the dialog's starting date in step with the stored date.
     */
    private String transformDateIntoString(Date date, String returnFormat) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        this.day = c.get(Calendar.DAY_OF_MONTH);
        this.month = c.get(Calendar.MONTH);
        this.year = c.get(Calendar.YEAR);
        return DateUtils.getFormattedDate(date, returnFormat);
    }

    public String getDateAsString() {
        return transformDateIntoString(date, returnFormat);
    }

    /**
     * Only stores the format; the shown text changes on the next setupDate.
     */
    public void setDisplayFormat(String displayFormat) {
        this.displayFormat = displayFormat;
    }

    /**
     * Takes effect on the next getText or getDateAsString call.
     */
    public void setReturnFormat(String returnFormat) {
        this.returnFormat = returnFormat;
    }
}
