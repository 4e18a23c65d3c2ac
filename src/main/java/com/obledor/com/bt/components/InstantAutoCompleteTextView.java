package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Autocomplete field that can offer its suggestions before anything is typed: with showAlways the
 * whole list opens when the field gains focus, even when empty. preventShowDialog keeps the list
 * closed on focus.
 */
public class InstantAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private boolean showAlways;
    private boolean preventShowDialog;

    public InstantAutoCompleteTextView(Context context) {
        super(context);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InstantAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowAlways(boolean showAlways) {
        this.showAlways = showAlways;
    }

    public void setPreventShowDialog(boolean preventShowDialog) {
        this.preventShowDialog = preventShowDialog;
    }

    @Override
    public boolean enoughToFilter() {
        return showAlways || super.enoughToFilter();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && showAlways && !preventShowDialog && getAdapter() != null && getWindowVisibility() == VISIBLE) {
            performFiltering(getText(), 0);
            showDropDown();
        }
    }
}
