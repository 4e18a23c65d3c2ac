/*
 * Lays out in code a horizontal row holding a LetterOrImage logo and a column of two text views, a
 * bold key over its value. setValue fills both texts and passes the key to the logo. The value
 * line can be hidden so that only the key remains.
 */
package com.obledor.com.bt.components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obledor.com.bt.controller.LetterOrImage;

/**
 * A key and a value next to a logo made of the key's initials, e.g. a saved car's name and its
 * plate number.
 */
public class KeyLogoView extends LinearLayout {

    private LetterOrImage logo;
    private TextView keyTv;
    private TextView valueTv;

    public KeyLogoView(Context context) {
        super(context);
        init(context);
    }

    public KeyLogoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KeyLogoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        logo = new LetterOrImage(context);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Converts 8 dp to pixels, e.g. 21 px at density 2.625 after rounding.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        texts.setPadding(padding, 0, padding, 0);
        keyTv = new TextView(context);
        keyTv.setTypeface(keyTv.getTypeface(), Typeface.BOLD);
        valueTv = new TextView(context);
        texts.addView(keyTv);
        texts.addView(valueTv);
        // Zero width with weight 1 gives the text column all the width the logo leaves, so long
        // texts wrap there.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setValue(String key, String value) {
        keyTv.setText(key);
        valueTv.setText(value);
        logo.setTextToLetters(key);
    }

    public void setValueTextViewVisibility(boolean visible) {
        // GONE rather than INVISIBLE removes the value's space, so the key alone sits vertically
        // centred beside the logo.
        valueTv.setVisibility(visible ? VISIBLE : GONE);
    }
}
