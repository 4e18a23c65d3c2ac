/*
 * Applies optional styling to a top alert's text and separator views. Each null setting leaves the
 * view's current value as it is, so only the values that are given change anything.
 */
package com.obledor.com.bt.uicomponents.topAlertView;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obledor.com.bt.utils.TextAppearanceUtils;

class TopAlertUtils {

    //Customize text object properties
    static void setTextUISettings(TopAlertTextObject obj, TextView textView, Context context) {
        // A missing text object hides the view instead of leaving its old text showing.
        if (obj == null) {
            textView.setVisibility(View.GONE);
        } else {

            // The content is parsed as HTML, trimmed and made link-clickable; if any of that
            // throws, the raw string is shown instead.
            try {
                if (!TextUtils.isEmpty(obj.getTextContent())) {
                    textView.setText(TextAppearanceUtils.trim(Html.fromHtml(obj.getTextContent())));
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception e) {
                textView.setText(obj.getTextContent());
            }

            // The appearance style is applied first so the explicit colour, font, lines and size
            // below can override it.
            if (obj.getTextAppearanceStyle() != null) {
                textView.setTextAppearance(obj.getTextAppearanceStyle());
            }
            if (obj.getTextColor() != null) {
                textView.setTextColor(context.getResources().getColor(obj.getTextColor(), null));
            }
            if (obj.getTextFont() != null) {
                textView.setTypeface(obj.getTextFont());
            }
            if (obj.getTextMaxLines() != null) {
                textView.setMaxLines(obj.getTextMaxLines());
            }
            if (obj.getTextStyle() != null) {
                textView.setTypeface(textView.getTypeface(), obj.getTextStyle());
            }
            if (obj.getTextSize() != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, obj.getTextSize());
            }
        }
    }

    //Change separator view properties
    static void setSeparatorUISettings(View sepView, Context context, Integer sepColor, Integer sepWidth) {
        if (sepWidth != null) {
            // The width is in pixels and is written into the existing layout params; sepColor is a
            // resource id, not a colour value.
            sepView.getLayoutParams().width = sepWidth;
        }

        if (sepColor != null) {
            sepView.setBackgroundColor(context.getResources().getColor(sepColor,null));
        }
    }
}
