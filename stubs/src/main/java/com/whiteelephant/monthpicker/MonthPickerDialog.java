// Stand-in for the month/year picker dialog library (not served by any registry): an
// android.app.AlertDialog with a month and a year NumberPicker. Months are 0-11, as in Calendar.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

public class MonthPickerDialog {

    /** Receives the chosen month (0 = January ... 11 = December) and year. */
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedYear;
        private int activatedMonth;
        private int minYear;
        private int maxYear;
        private Locale locale = Locale.getDefault();

        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = activatedYear;
            this.activatedMonth = activatedMonth;
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            this.minYear = Math.min(activatedYear, thisYear) - 100;
            this.maxYear = Math.max(activatedYear, thisYear) + 100;
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setActivatedMonth(int month) {
            this.activatedMonth = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.activatedYear = year;
            return this;
        }

        public Builder setLocale(Locale locale) {
            if (locale != null) {
                this.locale = locale;
            }
            return this;
        }

        public MonthPickerDialog build() {
            int low = Math.min(minYear, maxYear);
            int high = Math.max(minYear, maxYear);

            final NumberPicker monthPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            String[] names = new String[12];
            String[] symbols = DateFormatSymbols.getInstance(locale).getMonths();
            for (int i = 0; i < 12; i++) {
                names[i] = symbols[i];
            }
            monthPicker.setDisplayedValues(names);
            monthPicker.setValue(Math.max(0, Math.min(11, activatedMonth)));

            final NumberPicker yearPicker = new NumberPicker(context);
            yearPicker.setMinValue(low);
            yearPicker.setMaxValue(high);
            yearPicker.setWrapSelectorWheel(false);
            yearPicker.setValue(Math.max(low, Math.min(high, activatedYear)));

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(monthPicker, params);
            layout.addView(yearPicker, params);

            AlertDialog alertDialog = new AlertDialog.Builder(context)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            monthPicker.clearFocus();
                            yearPicker.clearFocus();
                            if (listener != null) {
                                listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(alertDialog);
        }
    }
}
