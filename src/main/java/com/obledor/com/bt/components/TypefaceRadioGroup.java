/*
 * Radio group that shows the checked radio button in bold and the others in normal style, using a
 * typeface taken from its children while they are measured. The group installs itself as the only
 * listener on the base RadioGroup. It keeps the caller's listener in a separate field and forwards
 * each change to it after restyling the buttons.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class TypefaceRadioGroup extends RadioGroup implements RadioGroup.OnCheckedChangeListener {

    /**
     * Stays null until a child is measured; setTypeface with a null typeface falls back to a
     * default family in the requested style.
     */
    private Typeface typeface = null;
    private OnCheckedChangeListener onCheckedChangeListener;

    public TypefaceRadioGroup(Context context) {
        super(context);
        // Because of the override below, this call stores the group itself as the forwarded
        // listener, which the equals guard in onCheckedChanged then skips.
        setOnCheckedChangeListener(this);
    }

    public TypefaceRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(this);
    }

    @Override
    protected void measureChild(View child, int widthSpec, int heightSpec) {
        super.measureChild(child, widthSpec, heightSpec);
        // Unlike measureChildWithMargins, this casts without checking, so every child measured
        // here must be a RadioButton. Each measured child overwrites typeface, so the last one
        // wins.
        typeface = ((RadioButton)child).getTypeface();
    }

    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed,
            int heightSpec, int heightUsed) {
        super.measureChildWithMargins(child, widthSpec, widthUsed, heightSpec, heightUsed);
        if (child instanceof RadioButton)
            typeface = ((RadioButton) child).getTypeface();
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // The base class always gets this group, so restyling runs on every change whatever
        // listener a caller sets.
        super.setOnCheckedChangeListener(this);
        onCheckedChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0;i < getChildCount();i++) {
            View view = getChildAt(i);
            if (!(view instanceof RadioButton))
                continue;
            RadioButton rb = (RadioButton) view;
            // Restyles every button, not just the old and new checked ones, so the bold state
            // always matches isChecked.
            rb.setTypeface(typeface, rb.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Skips forwarding when the stored listener is this group itself, which would otherwise
        // recurse without end.
        if (onCheckedChangeListener != null
                && !onCheckedChangeListener.equals(this)) {
            onCheckedChangeListener.onCheckedChanged(group, checkedId);
        }
    }
}
