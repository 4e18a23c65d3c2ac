/*
 * Radio button that carries a typed payload and an optional label. It shows its checked state by
 * switching between bold and regular fonts, and can swap its button graphic for an error icon.
 * Every constructor ends in init, which applies the label and the font. init also installs the
 * checked-change listener that keeps the font in step and forwards to the optional OnChecked
 * callback.
 */
package com.obledor.com.bt.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.obledor.com.bt.R;

public class RadioButtonWithObject<T> extends AppCompatRadioButton {
    private T object;
    private String label;
    /**
     * Kept from the constructor because addBoldLabel loads its fonts with it.
     */
    private Context context;
    private OnChecked onChecked;
    private Drawable defaultButtonDrawable;

    public interface OnChecked {
        void onChecked(boolean isChecked);
    }

    public RadioButtonWithObject(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public RadioButtonWithObject(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public RadioButtonWithObject(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }


    private void init() {
        setRadioLabel();
        addBoldLabel(isChecked());
        setCompoundDrawablePadding(10);
        // This listener drives the bold font, and another OnCheckedChangeListener would replace
        // it; setOnCheckedListener adds a callback while keeping the font behavior.
        setOnCheckedChangeListener((buttonView, isChecked) -> {
            addBoldLabel(isChecked);
            if (onChecked != null) {
                onChecked.onChecked(isChecked);
            }
        });
    }

    public T getRadioButtonObject() {
        return object;
    }

    public void setRadioButtonObject(T object) {
        this.object = object;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
        setRadioLabel();
    }

    private void setRadioLabel() {
        // During construction label is still null, so the button's current text is set again as a
        // plain String.
        if (this.label != null) {
            setText(this.label);
        } else {
            setText(getText().toString());
        }
    }

    public void addBoldLabel(boolean isChecked) {
        if (isChecked) {
            setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_bold));
        } else {
            setTypeface(ResourcesCompat.getFont(context, R.font.open_sans_regular));
        }
    }

    public void setOnCheckedListener(OnChecked onChecked) {
        this.onChecked = onChecked;
    }

    public void setErrorState(boolean hasError) {
        // The first call captures the drawable in use, so later calls with false restore that one
        // rather than the error icon.
        if (defaultButtonDrawable == null) {
            defaultButtonDrawable = getButtonDrawable();
        }
        if (hasError) {
            setButtonDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_radio_button_error));
        } else {
            setButtonDrawable(defaultButtonDrawable);
        }
    }
}
