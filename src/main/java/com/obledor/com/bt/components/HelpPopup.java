/*
 * Builds a rounded text bubble in code each time show is called and wraps it in a focusable
 * PopupWindow placed below the anchor. Padding, corner radius and elevation are given in dp and
 * turned into pixels for the current screen density.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obledor.com.bt.R;

/**
 * A small popup with a help text, shown under the view that was tapped. A tap outside or on the
 * text closes it.
 */
public class HelpPopup {

    private static final int PADDING_DP = 12;
    private static final int CORNER_DP = 8;

    private final Context context;
    private final String text;

    public HelpPopup(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void show(View anchor) {
        int padding = dp(PADDING_DP);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(ContextCompat.getColor(context, R.color.generalText));

        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.windowBackground));
        background.setCornerRadius(dp(CORNER_DP));
        textView.setBackground(background);

        // The bubble is capped at 80% of the window width, e.g. 864 px on a 1080 px root; a root
        // not yet laid out reports 0, and then no cap is set.
        int maxWidth = Math.round(anchor.getRootView().getWidth() * 0.8f);
        if (maxWidth > 0) {
            textView.setMaxWidth(maxWidth);
        }

        // Being focusable, together with setOutsideTouchable, lets a touch outside the popup close
        // it.
        PopupWindow popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setElevation(dp(4));
        textView.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.showAsDropDown(anchor);
    }

    private int dp(int value) {
        // E.g. 12 dp at density 2.0 is 24 px, rounded to the nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics()));
    }
}
