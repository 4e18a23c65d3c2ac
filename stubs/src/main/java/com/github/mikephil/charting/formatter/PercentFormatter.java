// Stand-in for MPAndroidChart's percent value formatter (not served by any registry).
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    /** Formats a slice's share of the whole, given in percent, e.g. 12.5 -> "12.5 %". */
    public String getFormattedValue(float percent) {
        return String.format(Locale.getDefault(), "%.1f %%", percent);
    }
}
