/*
 * Provides a date input field with a floating label: a read-only text box that opens either a day
 * picker dialog or a month-and-year picker when tapped, then writes the chosen date back as text.
 * The constructors call initializeView, which inflates the layout, reads XML attributes, sets
 * today as the default date and takes the fragment manager from an Activity context so that taps
 * open the picker. Every chosen date, from the dialog or from setSelectedDate, passes through
 * onDateSet, which updates the day, month and year fields, the text and the DatePikerListener.
 * Months are held zero-based, as Calendar does, and shifted by one where Joda DateTime or the
 * listener are used. Error display, focus colour animation and the list of extra validations all
 * share the same label and background views.
 */
package com.obledor.com.bt.controller;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.com.bt.R;
import com.obledor.com.bt.interfaces.AutoValidation;
import com.obledor.com.bt.network.objects.responses.DateRangesResponse;
import com.obledor.com.bt.objects.ValidationObject;
import com.obledor.com.bt.utils.DatePickerHelper;
import com.obledor.com.bt.utils.DateUtils;
import com.obledor.com.bt.utils.FormatterClass;
import com.obledor.com.bt.utils.UiUtils;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class FloatLabelDatePiker extends LinearLayout implements DatePickerDialog.OnDateSetListener, AutoValidation {
    /**
     * Separator passed to DateUtils when the chosen date is written into the text box.
     */
    public static final String TEXT_DIVIDER = ".";
    /**
     * Pattern used to turn the selected date into text before the server formatters receive it.
     */
    public static final String FORMAT_YYYYMMDD = "yyyy.MM.dd";
    public TextView floatingLabel;
    protected EditText editTextView;
    protected FragmentManager fragmentManager;
    protected Calendar minDate;
    protected Calendar maxDate;
    /**
     * Receives the chosen date from onDateSet, with a one-based month.
     */
    public DatePikerListener listener;
    /**
     * Selected date parts; month is zero-based like Calendar. The -1 values are replaced by
     * today's date in initializeView whenever a context is given.
     */
    protected int day = -1;
    protected int month = -1;
    protected int year = -1;
    /**
     * When set, receives the day picker's result instead of this view, so onDateSet here is
     * skipped for those picks.
     */
    protected DatePickerDialog.OnDateSetListener overrideListener;
    private Context context;
    private AttributeSet attrs;
    private int currentApiVersion = Build.VERSION.SDK_INT;
    private int focusedColor;
    private int unFocusedColor;
    private ViewGroup floatingLabelLl;
    private TextView floatingLabelError;
    private View calendarIcon;
    private List<ValidationObject> validationsList;
    private ValueAnimator focusToUnfocusAnimation;
    private ValueAnimator unfocusToFocusAnimation;
    private String hintText;
    private String editText;
    private float textSizeInSp;
    private int gravity;
    private int fitScreenWidth;
    /**
     * When false, the text box is disabled and taps on it or the calendar icon do not open a
     * picker.
     */
    private boolean isTextEditable = true;
    /**
     * Chooses which default date, FROM or TO, initTransactionDatePicker applies.
     */
    private FloatLabelDatePikerType type;
    /**
     * Read from XML; switches the picker to month-and-year mode and the text to a "MMMM yyyy"
     * form.
     */
    private boolean monthandyearpicker;
    /**
     * Lets clearError skip work when no error is shown.
     */
    private boolean hasError = false;

    public FloatLabelDatePiker(Context context) {
        super(context);
        this.context = context;
        initializeView();
    }

    public FloatLabelDatePiker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    //** Main Methods *///

    public FloatLabelDatePiker(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.attrs = attrs;
        initializeView();
    }

    public EditText getEditText() {
        return editTextView;
    }

    public String getText() {
        return editTextView.getText().toString();
    }

    public String getStartDateToServer() {
        // Formats the selected day, month and year as "yyyy.MM.dd" and hands that text to the
        // server start-date formatter.
        return FormatterClass.formatStartDateToServer(new SimpleDateFormat(FORMAT_YYYYMMDD).format(getSelectedDate()));
    }

    public String getEndDateToServer() {
        return FormatterClass.formatEndDateToServer(new SimpleDateFormat(FORMAT_YYYYMMDD).format(getSelectedDate()));
    }

    public DateTime getDate() {
        // Parses the displayed text rather than the stored fields, after turning any slashes into
        // hyphens.
        return DatePickerHelper.getDateTimeObject(editTextView.getText().toString().replace("/", "-"));
    }

    public Date getSelectedDate() {
        // DateTime months are one-based, so the zero-based month is shifted; month 0 with day 15
        // becomes the 15th of January at midnight.
        return new DateTime(year, month + 1, day, 0, 0).toDate();
    }

    public DateTime getSelectedDateDateTime() {
        return new DateTime(year, month + 1, day, 0, 0);
    }

    public void setHint(String hintText) {
        this.hintText = hintText;
        this.floatingLabel.setText(hintText);
        // Re-running setupEditTextView also reapplies the stored editText value, text size and
        // focus listener, not only the hint.
        setupEditTextView();
    }

    public void setError(final String errorMsg) {
        // A null message still marks the field as in error but leaves the error text and
        // background unchanged.
        if (errorMsg != null) {
            floatingLabelError.setText(errorMsg);
            floatingLabelError.setVisibility(VISIBLE);

            floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_error_shape);
        }
        hasError = true;
    }

    public int setConditionalError(final boolean conditional, final String errorMsgIfConditionIsTrue) {
        // Returns 1 when the error was set, 0 when it was cleared, and -1 if either step threw.
        try {
            if (conditional) {
                setError(errorMsgIfConditionIsTrue);
            } else {
                clearError();
            }
            return conditional ? 1 : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // The picker click handlers are only attached here, so a field without a fragment manager
        // never opens a picker.
        setupCalendar();
    }

    public Calendar getMinDate() {
        return minDate;
    }

    public void setMinDate(Calendar minDate) {
        this.minDate = minDate;
    }

    public Calendar getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Calendar maxDate) {
        this.maxDate = maxDate;
    }

    public boolean isTextEditable() {
        return isTextEditable;
    }

    /**
     * Sets if the user can or cannot edit the field.
     * Default is true.
     * If false, the field is disabled and shows the disabled background.
     *
     * @param textEditable If true, the field is enabled.
     */
    public void setTextEditable(boolean textEditable) {
        // Also reapplies the normal or disabled background, which is how clearError restores the
        // look after an error.
        this.isTextEditable = textEditable;
        if (isTextEditable) {
            getEditText().setEnabled(true);
            floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_focus_shape);
        } else {
            getEditText().setEnabled(false);
            floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_shape_disabled);
        }
    }

    public DatePikerListener getDatePikerListener() {
        return listener;
    }

    public void setDatePikerListener(DatePikerListener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(Date date) {
        setSelectedDate(DateUtils.getYearBasedOnDate(date), DateUtils.getMonthFromDate(date), DateUtils.getDayFromDate(date));
    }

    public void setSelectedDate(int year, int month, int day) {
        // Goes through onDateSet with no dialog, so the text and the DatePikerListener update
        // exactly as for a user pick; the month must be zero-based.
        onDateSet(null, year, month, day);
    }

    public void clearError() {
        if (hasError) {
            floatingLabelError.setText("");
            floatingLabelError.setVisibility(GONE);
            // Reapplying the editable state swaps the error background back to the focus or
            // disabled one.
            setTextEditable(isTextEditable);
            hasError = false;
        }
    }

    public DatePickerDialog.OnDateSetListener getOverrideListener() {
        // Falls back to this view, so callers always get a listener.
        return overrideListener == null ? this : overrideListener;
    }

    public void setOverrideListener(DatePickerDialog.OnDateSetListener overrideListener) {
        this.overrideListener = overrideListener;
    }

    public void callDatePiker() {
        // Without a fragment manager no dialog is shown at all.
        if (this.fragmentManager != null) {
            // With text present, the picker starts from the displayed date instead of the stored
            // fields.
            if (!editTextView.getText().toString().isEmpty()) {
                if (monthandyearpicker) {
                    String date = DateUtils.formatDate(editTextView.getText().toString(), "MMMM yyyy", null);
                    // The code expects three dot-separated parts, day first and year last; parts
                    // "05" and "03" give day 5 and zero-based month 2.
                    String[] data = date.split("[.]");
                    year = Integer.parseInt(data[2]);
                    month = Integer.parseInt(data[1]) - 1;
                    day = Integer.parseInt(data[0]);
                } else {
                    String[] data = DateUtils.formatDate(editTextView.getText().toString()).split("[.]");
                    year = Integer.parseInt(data[2]);
                    month = Integer.parseInt(data[1]) - 1;
                    day = Integer.parseInt(data[0]);
                }
            }
            final DatePickerDialog.OnDateSetListener listener = getOverrideListener() == null ? this : getOverrideListener();
            if (monthandyearpicker) {
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(getContext(),
                        (selectedMonth, selectedYear) -> {
                            // The month picker has no day, so the pick is reported as the first of
                            // the chosen month.
                            listener.onDateSet(null, selectedYear, selectedMonth, 1);
                        }, maxDate != null ? maxDate.get(Calendar.YEAR) : DateTime.now().getYear(), maxDate != null ? maxDate.get(Calendar.MONTH) : DateTime.now().getMonthOfYear() - 1);

                if (minDate != null && maxDate != null) {
                    int minYear = minDate.get(Calendar.YEAR);
                    int maxYear = maxDate.get(Calendar.YEAR);
                    builder
                            .setMinYear(minYear)
                            .setMaxYear(maxYear)
                            .setActivatedMonth(month)
                            .setActivatedYear(year <= maxYear && year >= minYear ?
                                    year : maxYear)
                            .setLocale(SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale())
                            .build().show();
                } else {
                    builder
                            .setMinYear(DateTime.now().getYear() - 100)
                            .setMaxYear(DateTime.now().getYear())
                            .setLocale(SessionInformation.getSingleton().getLanguageRegionDefinition().getLocale())
                            .build().show();
                }
            } else {
                // The day picker starts on the stored day, month and year and reports to the
                // override listener or to this view.
                final DatePickerDialog dpd = DatePickerDialog.newInstance(getOverrideListener(), year, month, day);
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
                dpd.show(this.fragmentManager, "datePiker");
            }
        }
    }

    public void changeFocus(final boolean hasFocus) {
        ValueAnimator animator;
        if (hasFocus) {
            clearError();
            // On focus the label colour runs from the unfocused to the focused colour; losing
            // focus runs it back.
            animator = getFocusToUnfocusAnimation();
            floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_focus_shape);
        } else {
            clearError();
            animator = getUnfocusToFocusAnimation();
            floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_shape);
        }
        // Both animators are cached, so the duration is set again on each start.
        animator.setDuration(700);
        animator.start();
    }

    //** Private Methods *///

    /**
     * Initializes the views and gets the attributes from xml.
     */
    protected void initializeView() {
        // A null context leaves every view field unset; later calls on this object would fail.
        if (context == null)
            return;
        validationsList = new ArrayList<>();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.controller_floatlabel_datepiker_floating, this, true);

        floatingLabel = findViewById(R.id.floating_label_hint);
        floatingLabelError = findViewById(R.id.floating_label_error);
        floatingLabelLl = findViewById(R.id.floating_label_ll);
        editTextView = findViewById(R.id.floating_label_edit_text);
        // This watcher clears errors and shows or hides the floating label as text appears or
        // disappears.
        editTextView.addTextChangedListener(getTextWatcher());
        calendarIcon = findViewById(R.id.floating_label_calendar);

        // Must run after the views are found, because the default text size is taken from the
        // floating label.
        getAttributesFromXmlAndStoreLocally();
        setupEditTextInputType();
        setupEditTextView();
        // Runs after setupEditTextView so the label can copy the text box's left padding and see
        // any initial text.
        setupFloatingLabel();

        // Defaults the selected date to today so the picker has a valid start even before any
        // pick.
        Calendar calendar = Calendar.getInstance();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        minDate = null;
        editTextView.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                clearError();
            }
        });
        editTextView.setTextColor(getResources().getColor(R.color.text_dark));
        floatingLabelLl.setBackgroundResource(R.drawable.edittext_background_shape);

        try {
            // Only an Activity context yields a fragment manager; any other context is ignored and
            // the field stays without a picker.
            setFragmentManager(((Activity) context).getFragmentManager());
        } catch (Exception ex) {
        }
    }

    /**
     * Helper method to get the attributes declared in the xml layout.
     */
    private void getAttributesFromXmlAndStoreLocally() {
        // Attributes are read by numeric index within the FloatLabelEditText styleable; changing
        // that styleable's order changes what each index returns.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable
                .FloatLabelEditText);
        if (ta == null) {
            return;
        }
        isTextEditable = ta.getBoolean(8, true);
        hintText = ta.getString(5);
        editText = ta.getString(16);
        gravity = ta.getInt(2, Gravity.START);
        // Stored in sp so it can be applied later with COMPLEX_UNIT_SP.
        textSizeInSp = getScaledFontSize(ta.getDimensionPixelSize(20, (int) floatingLabel.getTextSize()));

        focusedColor = ta.getColor(17, context.getResources().getColor(R.color.text_light));
        unFocusedColor = ta.getColor(18, context.getResources().getColor(R.color.inputFieldsWatermark));
        monthandyearpicker = ta.getBoolean(12, false);
        // TypedArray objects are pooled and must be recycled once read.
        ta.recycle();//always recycle
    }

    /**
     * Sets the input type for the EditText inside the custom layout.
     */
    private void setupEditTextInputType() {
        editTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextView.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Setups the EditText inside the custom layout.
     */
    private void setupEditTextView() {
        editTextView.setHint(hintText);
        editTextView.setHintTextColor(unFocusedColor);
        editTextView.setText(editText);
        editTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp);
        // A positive fitScreenWidth sizes the text box from the screen width.
        if (fitScreenWidth > 0) {
            editTextView.setWidth(getSpecialWidth());
        }
        editTextView.setOnFocusChangeListener(getFocusChangeListener());
    }

    /**
     * Setups the Floating label inside the custom layout.
     */
    private void setupFloatingLabel() {
        floatingLabel.setText(hintText);
        floatingLabel.setTextColor(unFocusedColor);
        // The label is smaller than the input text; a 13 sp input gives a 10 sp label.
        floatingLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (textSizeInSp / 1.3));
        floatingLabel.setGravity(gravity);
        floatingLabel.setPadding(editTextView.getPaddingLeft(), 0, 0, 0);
        // Text present at setup shows the label at once, since no text change will trigger it.
        if (getText().length() > 0) {
            showFloatingLabel();
        }
    }

    private void setupCalendar() {
        setTextEditable(isTextEditable);

        // Runs only if editable at setup time, so a field made editable later gets no click
        // handlers from here.
        if (isTextEditable) {
            editTextView.setEnabled(true);
            // Not focusable, so taps reach the click listener and open the picker instead of the
            // keyboard.
            editTextView.setFocusable(false);
            editTextView.setClickable(true);
            editTextView.setOnClickListener(view -> {
                editTextView.setSelection(editTextView.getText().length());
                if (isTextEditable) {
                    callDatePiker();
                }
            });
            calendarIcon.setOnClickListener(view -> {
                if (isTextEditable) {
                    callDatePiker();
                }
            });
            // Reuses the hint as the icon's accessibility description.
            calendarIcon.setContentDescription(getHint());
        }
    }

    /**
     * Convert from pixels to scale independent pixels
     */
    private float getScaledFontSize(float pixels) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        // Divides pixels by the scaled density; 42 px at a scaled density of 3 gives 14 sp.
        return pixels / displayMetrics.scaledDensity;
    }

    private int getSpecialWidth() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int width = Math.round(screenWidth);

        // A value of 2 halves the width; a 1080 px screen gives 540 px.
        if (fitScreenWidth == 2) {
            width = (int) Math.round(screenWidth * 0.5);
        }
        return width;
    }

    private OnFocusChangeListener getFocusChangeListener() {
        return (view, focused) -> changeFocus(focused);
    }

    private TextWatcher getDateInputWatcher(final int maxLength) {
        return new TextWatcher() {

            private String current = "";
            private String ddmmyyyy = "DDMMYYYY";
            private Calendar cal = Calendar.getInstance();

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Text longer than maxLength is cut back to maxLength with the cursor at its end.
            public void afterTextChanged(Editable s) {
                if (s.length() > maxLength) {
                    editText = s.toString();
                    editTextView.setText(editText.substring(0, maxLength));
                    editTextView.setSelection(maxLength);
                } else {
                    int textLength = s.length();
                    // Dots are appended after the second and fifth characters, so "12" becomes
                    // "12." with the cursor at 3; the setText call re-enters this watcher but the
                    // new length no longer matches.
                    if (textLength == 2 || textLength == 5) {
                        editText = String.format("%s.", s.toString());
                        editTextView.setText(editText);
                        editTextView.setSelection(textLength + 1);
                    }
                }
                if (s.length() > 0 && floatingLabel.getVisibility() == View.GONE) {
                    showFloatingLabel();
                } else if (s.length() == 0 && floatingLabel.getVisibility() == View.VISIBLE) {
                    hideFloatingLabel();
                }
            }
        };
    }

    private void showFloatingLabel() {
        floatingLabel.setVisibility(View.VISIBLE);
        floatingLabel.startAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.floatlabel_slide_from_bottom));
    }

    private void hideFloatingLabel() {
        floatingLabel.setVisibility(View.GONE);
        floatingLabel.startAnimation(AnimationUtils.loadAnimation(getContext(),
                R.anim.floatlabel_slide_to_bottom));
    }

    private ValueAnimator getFocusToUnfocusAnimation() {
        // Built once on first use and reused on later focus changes.
        if (focusToUnfocusAnimation == null) {
            ValueAnimator focusToUnfocus = getFocusAnimation(unFocusedColor, focusedColor);
            focusToUnfocusAnimation = focusToUnfocus;
        }
        return focusToUnfocusAnimation;
    }

    private ValueAnimator getUnfocusToFocusAnimation() {
        if (unfocusToFocusAnimation == null) {
            ValueAnimator unfocusToFocus = getFocusAnimation(focusedColor, unFocusedColor);
            unfocusToFocusAnimation = unfocusToFocus;
        }
        return unfocusToFocusAnimation;
    }

    private ValueAnimator getFocusAnimation(int start, int end) {
        // ArgbEvaluator blends each colour channel, so the label fades through in-between colours
        // instead of jumping.
        ValueAnimator animator = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        animator.addUpdateListener(valueAnimator -> floatingLabel.setTextColor((Integer) valueAnimator.getAnimatedValue()));
        return animator;
    }

    /**
     * Pads single digits with a leading zero: 7 gives "07", 12 stays "12".
     */
    private String formatDateAdd0(int date) {
        if (date < 10) {
            return "0" + date;
        }
        return date + "";
    }

    //** Date Adapter Methods **//

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Stores the zero-based month as given, matching what the day picker and callers of
        // setSelectedDate pass in.
        this.year = year;
        month = monthOfYear;
        day = dayOfMonth;
        if (monthandyearpicker) {
            // In month-and-year mode the text uses the "MMMM yyyy" pattern and its first letter is
            // upper-cased.
            editTextView.setText(capitalizeDate(DateUtils.getDateFormatFloatLabelDatePicker(TEXT_DIVIDER, year, monthOfYear, dayOfMonth, "MMMM yyyy")));
        } else {
            editTextView.setText(DateUtils.getDateFormatFloatLabelDatePicker(TEXT_DIVIDER, year, monthOfYear, dayOfMonth));
        }
        if (listener != null) {
            // The listener gets a one-based month; a zero-based 2 arrives as 3.
            listener.onDateSelected(year, month + 1, day);
        }
    }


    //** Getters and Setters **//

    public String getHint() {
        return hintText;
    }

    public void setTransactionDatePicker(int transactionId, FloatLabelDatePikerType type) {
        this.type = type;
        // Ranges come from persistent data by transaction id; when none are stored the limits and
        // default date stay unchanged.
        DateRangesResponse.DateRangesResult dateRangesResult = MobilePersistentData.getMobilePersistentData().getDateRangesByTransactionId(transactionId);
        if (dateRangesResult != null) {
            initTransactionDatePicker(dateRangesResult);
        }
    }

    public void setTransactionDatePicker(int transactionId, FloatLabelDatePikerType type, DateRangesResponse.DateRangesResult dateRangesResult) {
        this.type = type;
        if (dateRangesResult != null) {
            initTransactionDatePicker(dateRangesResult);
        }
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month + 1;
    }

    public int getYear() {
        return year;
    }

    private void initTransactionDatePicker(DateRangesResponse.DateRangesResult dateRangesResult) {


        Date minimumDate = dateRangesResult.getMinimumDate();
        Date maximumDate = dateRangesResult.getMaximumDate();
        Date defaultDateFrom = dateRangesResult.getDefaultDateFrom();
        Date defaultDateTo = dateRangesResult.getDefaultDateTo();

        if (minimumDate != null) {

            Calendar minimumDateCalendar = Calendar.getInstance();
            minimumDateCalendar.setTime(minimumDate);

            setMinDate(minimumDateCalendar);
        }

        if (maximumDate != null) {
            Calendar maximumDateCalendar = Calendar.getInstance();
            maximumDateCalendar.setTime(maximumDate);

            setMaxDate(maximumDateCalendar);
        }

        // type must be set before this runs; a switch on a null enum throws NullPointerException.
        switch (type) {

            case FROM:
                if (defaultDateFrom != null) {
                    Calendar defaultFromCalendar = Calendar.getInstance();
                    defaultFromCalendar.setTime(defaultDateFrom);
                    // Writes the text and notifies the listener, then the fields are taken again
                    // from the Calendar so month stays zero-based.
                    setSelectedDate(defaultDateFrom);
                    day = defaultFromCalendar.get(Calendar.DAY_OF_MONTH);
                    month = defaultFromCalendar.get(Calendar.MONTH);
                    year = defaultFromCalendar.get(Calendar.YEAR);
                }
                break;
            case TO:
                if (defaultDateTo != null) {
                    Calendar defaultToCalendar = Calendar.getInstance();
                    defaultToCalendar.setTime(defaultDateTo);
                    setSelectedDate(defaultDateTo);
                    day = defaultToCalendar.get(Calendar.DAY_OF_MONTH);
                    month = defaultToCalendar.get(Calendar.MONTH);
                    year = defaultToCalendar.get(Calendar.YEAR);
                }
                break;
        }
    }

    public static String capitalizeDate(String str) {
        // Only strings of two or more characters change; "march yyyy" becomes "March yyyy".
        if (!TextUtils.isEmpty(str) && str.length() > 1) {
            String first = str.substring(0, 1).toUpperCase();
            return first + str.substring(1);
        }
        return str;
    }

    @Override
    public boolean addExtraValidation(ValidationObject validationObject) {
        return validationsList.add(validationObject);
    }

    @Override
    public boolean removeExtraValidation(int index) {
        // List.remove with an int removes by position and throws for an index out of range.
        return validationsList.remove(index) != null;
    }

    @Override
    public boolean removeExtraValidation(String tag) {
        // A probe carrying only the tag; which list element it removes depends on
        // ValidationObject's equals.
        ValidationObject validationObject = new ValidationObject(null, null);
        validationObject.setTag(tag);
        return validationsList.remove(validationObject);
    }

    @Override
    public boolean clearExtraValidations() {
        validationsList.clear();
        // Always true once the list is cleared.
        return validationsList.size() == 0;
    }

    @Override
    public boolean executeValidations() {
        // Stops at the first failing validation, shows its message and returns false; an empty
        // list passes.
        for (ValidationObject validation : validationsList) {
            if (!validation.getValidation().singleValidation(this)) {
                setError(validation.getErrorMessage());
                return false;
            }
        }
        return true;
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change, including one made by onDateSet, drops a shown error.
                clearError();
                if (s.length() > 0) {
                    if (floatingLabel.getVisibility() == View.GONE) {
                        showFloatingLabel();
                    }
                } else {
                    // Reached only for empty text; the label hides only if it is currently
                    // visible.
                    if (s.length() == 0) {
                        if (floatingLabel.getVisibility() == View.VISIBLE) {
                            hideFloatingLabel();
                        }
                    }
                }
            }
        };
    }


    public interface DatePikerListener {
        /**
         * month is one-based here, unlike the fields of the view.
         */
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    /**
     * Chooses whether the range's default start or default end date is preselected.
     */
    public enum FloatLabelDatePikerType {
        FROM,
        TO
    }
}
