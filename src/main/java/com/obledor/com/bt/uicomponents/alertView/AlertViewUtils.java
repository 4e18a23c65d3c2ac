/*
 * Copies optional text and button settings onto TextViews and hides any view whose settings are
 * absent. Each setter runs only for non-null fields, in a fixed order: text appearance first, then
 * color, font, lines, style and size, so later explicit values override the appearance. Separators
 * get a size along one axis and an optional color.
 */
package com.obledor.com.bt.uicomponents.alertView;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class AlertViewUtils {

    public static void setTextUiSettings(AlertTextObject textInfo, TextView textView, Context context) {
        // A null object, null text or empty text each hide the view, which removes the title or
        // message from the layout.
        if (textInfo != null && textInfo.getTextContent() != null && !textInfo.getTextContent().isEmpty()) {

            textView.setText(textInfo.getTextContent());

            if (textInfo.getTextAppearanceStyle() != null) {
                textView.setTextAppearance(textInfo.getTextAppearanceStyle());
            }

            if (textInfo.getTextColor() != null) {
                // Color fields hold resource ids, resolved here without a theme.
                textView.setTextColor(context.getResources().getColor(textInfo.getTextColor(), null));
            }

            if (textInfo.getTextFont() != null) {
                textView.setTypeface(textInfo.getTextFont());
            }

            if (textInfo.getTextMaxLines() != null) {
                textView.setMaxLines(textInfo.getTextMaxLines());
            }

            if (textInfo.getTextStyle() != null) {
                // A null typeface with a style applies that style to the default family, so a
                // style here replaces any font set just above.
                textView.setTypeface(null, textInfo.getTextStyle());
            }

            if (textInfo.getTextSize() != null) {
                // Size is in dp: a value of 16 becomes 16dp, scaled by screen density.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textInfo.getTextSize());
            }

        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public static void setButtonUiSettings(AlertButtonObject buttonInfo, TextView buttonView, Context context) {
        if (buttonInfo != null) {

            // Text is set even when null, so a button configured without text shows an empty
            // label.
            buttonView.setText(buttonInfo.getTextContent());

            if (buttonInfo.getTextAppearanceStyle() != null) {
                buttonView.setTextAppearance(buttonInfo.getTextAppearanceStyle());
            }

            if (buttonInfo.getTextColor() != null) {
                buttonView.setTextColor(context.getResources().getColor(buttonInfo.getTextColor(), null));
            }

            if (buttonInfo.getButtonBackgroundColor() != null) {
                buttonView.setBackgroundColor(context.getResources().getColor(buttonInfo.getButtonBackgroundColor(), null));

            }

            if (buttonInfo.getTextFont() != null) {
                buttonView.setTypeface(buttonInfo.getTextFont());
            }

            if (buttonInfo.getTextMaxLines() != null) {
                buttonView.setMaxLines(buttonInfo.getTextMaxLines());
            }

            if (buttonInfo.getTextStyle() != null) {
                buttonView.setTypeface(null, buttonInfo.getTextStyle());
            }

            if (buttonInfo.getTextSize() != null) {
                buttonView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, buttonInfo.getTextSize());
            }
            if (buttonInfo.getButtonLayoutDrawable() != null) {
                // Applied after the background color, so a drawable resource replaces any color
                // set above.
                buttonView.setBackgroundResource(buttonInfo.getButtonLayoutDrawable());
            }

        } else {
            buttonView.setVisibility(View.GONE);
        }
    }


    /**
     * isVertical selects which dimension the size sets: width for a vertical line, height for a
     * horizontal one. The size goes straight into LayoutParams as pixels, so the view must already
     * have layout params.
     */
    public static void setSeparatorUiSettings(boolean isVertical, View separatorView, Context context, Integer separatorColor, Integer separatorWidthHeight) {
        if (isVertical) {
            if (separatorWidthHeight != null) {
                separatorView.getLayoutParams().width = separatorWidthHeight;
            }
        } else {
            if (separatorWidthHeight != null) {
                separatorView.getLayoutParams().height = separatorWidthHeight;
            }
        }

        if (separatorColor != null) {
            separatorView.setBackgroundColor(context.getResources().getColor(separatorColor, null));
        }
    }
}
