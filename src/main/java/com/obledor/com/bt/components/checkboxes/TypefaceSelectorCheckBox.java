/*
 * A check box that shows its label bold while checked and in normal style while unchecked,
 * starting from the typeface captured at construction. It registers itself as the only platform
 * listener and keeps any caller's listener separately, forwarding each change after the restyle.
 */
package com.obledor.com.bt.components.checkboxes;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

public class TypefaceSelectorCheckBox extends AppCompatCheckBox implements CompoundButton.OnCheckedChangeListener {

    private Typeface typeface;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public TypefaceSelectorCheckBox(Context context) {
        super(context);
        // The typeface is captured after the superclass constructor, so it reflects any style
        // already applied.
        typeface = getTypeface();
        // Self-registration also stores this object as the forwarded listener; the equality check
        // in onCheckedChanged then stops it from calling itself.
        setOnCheckedChangeListener(this);
    }

    public TypefaceSelectorCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        typeface = getTypeface();
        setOnCheckedChangeListener(this);
    }

    public TypefaceSelectorCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        typeface = getTypeface();
        setOnCheckedChangeListener(this);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        // Super always receives this object, so a caller's listener cannot displace the restyling
        // and only becomes the forward target.
        super.setOnCheckedChangeListener(this);
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the style changes; the base typeface captured at construction is reused for both
        // states.
        setTypeface(typeface, isChecked ? Typeface.BOLD : Typeface.NORMAL);
        if (onCheckedChangeListener != null && !onCheckedChangeListener.equals(this))
            onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
    }
}
