/*
 * A checkbox header with a separate caption that turns bold while the box is checked. The caption
 * gets the shared label, colour and font handling from the base class. The base constructor
 * inflates and binds both views before this constructor body runs, so the caption's starting
 * typeface can be read here.
 */
package com.obledor.com.bt.components.expandable;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.obledor.com.bt.R;
import com.obledor.com.bt.components.ContentView;

@ContentView(R.layout.custom_check_box)
public class ExpandableCheckBox extends ExpandableComponent {

    /**
     * These bound fields must keep having no initializer. The base constructor binds them, and an
     * initializer would run afterwards and overwrite the bound views with null.
     */
    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.checkbox_tv)
    TextView checkboxTv;
    Typeface defaultTypeface;

    public ExpandableCheckBox(Context context) {
        super(context);
        defaultTypeface = checkboxTv.getTypeface();
    }

    public ExpandableCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultTypeface = checkboxTv.getTypeface();
    }

    public ExpandableCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTypeface = checkboxTv.getTypeface();
    }

    @Override
    protected void initUI() {
        super.initUI();
        refreshTexts();
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                checkboxTv.setTypeface(defaultTypeface, Typeface.BOLD);
            } else {
                checkboxTv.setTypeface(defaultTypeface, Typeface.NORMAL);
            }
            invalidate();
        });
    }

    public AppCompatCheckBox getCheckbox() {
        return checkbox;
    }

    public TextView getCheckboxTv() {
        return checkboxTv;
    }

    public void refreshTexts() {
        setText(checkboxTv);
    }


}
