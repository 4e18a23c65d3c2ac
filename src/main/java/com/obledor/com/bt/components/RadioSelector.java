package com.obledor.com.bt.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ViewDataBinding;

/**
 * One option of a radio-style list. Its content is the layout named by the subclass's
 * {@link ContentView}; the list's adapter marks the chosen option.
 */
public class RadioSelector extends CustomView<ViewDataBinding> {

    public RadioSelector(Context context) {
        super(context);
    }

    public RadioSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
