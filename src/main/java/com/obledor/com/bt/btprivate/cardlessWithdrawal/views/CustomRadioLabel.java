/*
 * A RadioSelector view whose content comes from the view_custom_radio_label layout named in
 * @ContentView; the shorter constructors chain down to the three-argument one with null attributes
 * and a zero default style.
 */
package com.obledor.com.bt.btprivate.cardlessWithdrawal.views;

import android.content.Context;
import android.util.AttributeSet;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.ContentView;
import com.obledor.com.bt.components.RadioSelector;

@ContentView(R.layout.view_custom_radio_label)
public class CustomRadioLabel extends RadioSelector {

    public CustomRadioLabel(Context context) {
        this(context, null);
    }

    public CustomRadioLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRadioLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
