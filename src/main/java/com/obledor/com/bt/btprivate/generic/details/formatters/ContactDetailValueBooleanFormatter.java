/*
 * Shows a yes or no label for a boolean-like field, read as a string resource through the current
 * top activity's resources.
 */
package com.obledor.com.bt.btprivate.generic.details.formatters;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;

public class ContactDetailValueBooleanFormatter implements ContactDetailValueFormatter {


    private final String labelValue;

    protected ContactDetailValueBooleanFormatter(String labelValue) {
        this.labelValue = labelValue;
    }

    @Override
    public String format() {
        // Boolean.parseBoolean is true only for "true" in any letter case. "1", null or any other
        // text gives the no label.
        return MobileApplicationClass.getInstance()
                .getTopActivity()
                .getResources()
                .getString(Boolean.parseBoolean(labelValue) ? R.string.general_yes : R.string.general_no);
    }
}
