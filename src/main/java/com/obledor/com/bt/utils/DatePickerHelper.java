/*
 * Binds a date-selection row inside a layout to a material date picker dialog. It keeps the chosen
 * date in three places: the year, month and day fields that seed the dialog, the requestDate
 * string, and the visible text view. The constructor seeds the fields with today, looks up the
 * views, wires the tap handler and clears the display, so the row's views must already exist in
 * datePickerLayout. A tap opens the dialog with the current fields and any minimum or maximum
 * limits. onDateSet then writes the pick back, restyles the tooltip and notifies the listener,
 * while setDate pushes an outside string in the other direction.
 */
package com.obledor.com.bt.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dynatrace.android.callback.Callback;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.DatePickerInterface;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DatePickerHelper implements DatePickerDialog.OnDateSetListener {

    /**
     * Tag values callers can pass to tell a start picker from an end picker; the helper itself
     * only compares against the tag it was constructed with.
     */
    public static final String START_DATE_TAG = "startDate";
    public static final String END_DATE_TAG = "endDate";
    private static final String TAG = "DatePickerHelper";
    private Activity activity;
    private TextView dateTextView;
    private TextView tooltipDateTextView;
    private View datePickerLayout;
    private String requestDate;
    /**
     * month is zero-based, as Calendar and the dialog expect, so every exchange with Joda
     * (one-based) adds or subtracts one.
     */
    private int year,month,day;
    private DatePickerListener listener;
    private String datePickerTag;
    /**
     * Both limit flags are read on every tap, so the setters below take effect the next time the
     * dialog opens.
     */
    private boolean setMinDate = false;
    private boolean setMaxDate = false;
    /**
     * Parsed through getDateTimeObjectNew when the dialog opens; a null value with the flag set
     * makes today the minimum.
     */
    private String minDate;
    /**
     * Expected as dd.MM.yyyy, because that is the pattern used to parse it on each tap.
     */
    private String maxDate;
    private String toolTip;

    public DatePickerHelper(Activity activity, View datePickerLayout, DatePickerListener listener, String tag, boolean setMinDate, String toolTip, DatePickerInterface datePickerInterface){

        this.activity = activity;
        this.datePickerLayout = datePickerLayout;
        this.listener = listener;
        this.datePickerTag = tag;
        this.setMinDate = setMinDate;
        this.toolTip = toolTip;

        initDateVars();

        // Must run before setDateToDisplay, because it is what assigns dateTextView.
        formatDatePickers();

        // Starts with an empty display, which hides the date text until a date is set or picked.
        setDateToDisplay("");

    }

    /**
     * Tries Joda's own string parsing first; on failure it turns dots into hyphens, passes the
     * text through FormatterClass.convertArabicNumbersToEnglishNumbers and parses it as
     * yyyy-MM-dd, so a dotted year-month-day string still parses.
     */
    public static DateTime getDateTimeObject(String dateStr){
        // Fallback result: if both parses fail, the caller gets the current moment rather than
        // null.
        DateTime dateObj = new DateTime();

        String springFormat = "yyyy-MM-dd";
        try {
            dateObj = new DateTime(dateStr);
        }catch(IllegalArgumentException e) {
            try{
                dateStr = dateStr.replace(".","-");
                DateTimeFormatter formatter = DateTimeFormat.forPattern(springFormat);
                dateObj = formatter.parseDateTime(FormatterClass.convertArabicNumbersToEnglishNumbers(dateStr,true));
            }catch(Exception ignored){
                // Failures are only logged, which is why the current-time fallback above is
                // returned.
                Logger.v(TAG,"ERROR-converting: "+dateStr);
            }
        }

        return dateObj;
    }

    public static DateTime getDateTimeObjectNew(String dateStr){
        return com.obledor.android.core.utils.DateUtils.getDateTimeFromDisplayString(dateStr);
    }

    public void setDate(String date){
        setDateToDisplay(date);
        // Stored as given, even when empty, so requestDate can be cleared this way.
        this.requestDate = date;

        // An empty date leaves year, month and day unchanged, so the dialog still opens on the
        // previous or initial date.
        if (TextUtils.isEmpty(date))
            return;


        DateTime dt = getDateTimeObjectNew(date);

        this.year = dt.getYear();
        // Joda months run 1 to 12; for example, March is 3 in Joda and becomes 2 for the dialog.
        this.month = dt.getMonthOfYear()-1;
        this.day = dt.getDayOfMonth();
    }

    /**
     * Clears only the visible text and restyles the tooltip; requestDate and the seed fields keep
     * their values.
     */
    public void displayEmpty() {
        dateTextView.setText("");
        setLayoutNoDateSelected();
    }

    /**
     * Seeds the dialog with today's date until setDate or onDateSet replaces it.
     */
    private void initDateVars(){
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    private void formatDatePickers(){

        dateTextView = datePickerLayout.findViewById(R.id.date_picker_selected_date_tv);

        tooltipDateTextView = datePickerLayout.findViewById(R.id.date_picker_tooltip_tv);
        tooltipDateTextView.setText(toolTip);

        // The tap handler reads the fields and flags at tap time, not at construction.
        datePickerLayout.findViewById(R.id.date_picker_selected_date_ll).setOnClickListener(v -> {

            // Paired with onClick_exit in the finally block, so the exit is recorded even if
            // building the dialog throws.
            Callback.onClick_enter(v);
            try {
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        DatePickerHelper.this,
                        year,
                        month,
                        day

                );

                boolean darkTheme = UiUtils.isDarkThemeOn();
                dpd.setThemeDark(darkTheme);
                dpd.setAccentColor(ContextCompat.getColor(activity, R.color.colorAccent));

                Locale currentLocale = SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale();
                dpd.setLocale(currentLocale);

                dpd.setVersion(DatePickerDialog.Version.VERSION_1);
                // The tag given here is the one view.getTag() returns in onDateSet.
                dpd.show(activity.getFragmentManager(), datePickerTag);

                // With the flag set and no minDate string, the current moment becomes the earliest
                // selectable day.
                if (setMinDate) {
                    if(minDate == null) {
                        //If you want to set MinDate as the Current Date
                        dpd.setMinDate(Calendar.getInstance());
                    } else {
                        Calendar cal = getCalendarMinDate();
                        dpd.setMinDate(cal);
                    }
                } else {
                    if(setMinDate) {
                        if(minDate == null) {
                            //If you want to set MinDate as the Current Date
                            dpd.setMinDate(Calendar.getInstance());
                        } else {
                            Calendar cal = getCalendarMinDate();
                            dpd.setMinDate(cal);
                        }
                    }
                }

                if(setMaxDate && (maxDate!=null) ){
                    try {
                        Calendar calendarMax = Calendar.getInstance();
                        calendarMax.setTime(new SimpleDateFormat("dd.MM.yyyy").parse(maxDate));
                        dpd.setMaxDate(calendarMax);
                    } catch (Exception ignored) {
                        // A maxDate that fails to parse turns the limit off for later taps, until
                        // setMaxDate is called again.
                        setMaxDate = false;
                    }

                }

                Logger.d(TAG, "Opening datePickerStartDate");
            } finally {
                Callback.onClick_exit();
            }

        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Ignores callbacks from a dialog shown under a different tag, which matters when several
        // helpers share a screen.
        if(!view.getTag().equals(datePickerTag)){
            return;
        }

        this.year = year;
        month = monthOfYear;
        day = dayOfMonth;

        // Converts back to Joda's one-based month, so a dialog value of 0 (January) becomes month
        // 1 at midnight.
        DateTime date = new DateTime(year, month + 1, day, 0, 0);
        this.requestDate = com.obledor.android.core.utils.DateUtils.getDateStringToDisplay(date);

        setDateToDisplay(this.requestDate);
        // Runs after the text is set, so the tooltip shrinks to text_12 and the date becomes
        // visible.
        setLayoutNoDateSelected();
        listener.onDatePickerChange(datePickerTag, this.requestDate);

    }

    /**
     * An empty date gives the tooltip the larger text_14 size and hides the date; otherwise the
     * tooltip shrinks to text_12 and the date shows.
     */
    private void setLayoutNoDateSelected() {

        if (TextUtils.isEmpty(dateTextView.getText())) {
            // getDimension returns pixels, which is why the tooltip size is applied with
            // COMPLEX_UNIT_PX.
            float textSize = dateTextView.getResources().getDimension(R.dimen.text_14);
            setToolTipFontSize(textSize);
            dateTextView.setVisibility(View.GONE);
        }else{
            float textSize = dateTextView.getResources().getDimension(R.dimen.text_12);
            setToolTipFontSize(textSize);
            dateTextView.setVisibility(View.VISIBLE);
        }

    }

    private void setToolTipFontSize(float textSize) {
        if (tooltipDateTextView != null)
            tooltipDateTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setMinDate(String minDate){
        this.setMinDate = true;
        this.minDate = minDate;
    }

    public void setMaxDate(String maxDate){
        this.setMaxDate = true;
        this.maxDate = maxDate;
    }

    /**
     * Converts minDate through Joda milliseconds into a Calendar, keeping whatever time of day the
     * parse produced.
     */
    private Calendar getCalendarMinDate() {

        Calendar cal = Calendar.getInstance();
        DateTime dateMinLimit = getDateTimeObjectNew(minDate);
        long millis = dateMinLimit.getMillis();
        cal.setTimeInMillis(millis);

        return cal;
    }

    /**
     * Changes the text and visibility only; the tooltip size is left as it was.
     */
    private void setDateToDisplay(String date){

        if (TextUtils.isEmpty(date)) {
            dateTextView.setText(date);
            dateTextView.setVisibility(View.GONE);
        } else {
            dateTextView.setText(date);
            dateTextView.setVisibility(View.VISIBLE);

        }

    }

    public String getDateToDisplay() {
        return dateTextView.getText().toString();
    }

    public DatePickerListener getListener() {
        return listener;
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public String getDatePickerTag() {
        return datePickerTag;
    }

    public interface DatePickerListener {
        void onDatePickerChange(String tag, String date);
    }

}
