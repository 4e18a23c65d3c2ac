/*
 * Copies the settings of one SelectionTabsIconButtonObject onto a Button: first the text, then
 * each non-null style setting, then the icon in the slot named by iconPosition. A null object
 * hides the button instead. When two settings touch the same property, the later call wins.
 */
package com.obledor.com.bt.uicomponents.selectionTabsView;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

public class SelectionTabsUtils {

    public static void setButtonUISettings(SelectionTabsIconButtonObject object, Button button, Context context) {
        if (object != null) {
            button.setText(object.getTextContent());
            if (object.getTextAppearanceStyle() != null) {
                // Applied first, so the explicit color, typeface and size below override what the
                // appearance sets.
                button.setTextAppearance(object.getTextAppearanceStyle());
            }
            if (object.getTextColor() != null) {
                button.setTextColor(context.getResources().getColor(object.getTextColor(), null));
            }
            if (object.getButtonBackgroundColor() != null) {
                button.setBackgroundColor(context.getResources().getColor(object.getButtonBackgroundColor(), null));
            }
            if (object.getTextFont() != null) {
                button.setTypeface(object.getTextFont());
            }
            if (object.getTextMaxLines() != null) {
                button.setMaxLines(object.getTextMaxLines());
            }
            if (object.getTextStyle() != null) {
                // With a null typeface, TextView picks the default family in this style, so a
                // textStyle replaces any textFont applied just above.
                button.setTypeface(null, object.getTextStyle());
            }
            if (object.getTextSize() != null) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, object.getTextSize());
            }
            if (object.getButtonLayoutDrawable() != null) {
                // Replaces the background color set above when both are given.
                button.setBackgroundResource(object.getButtonLayoutDrawable());
            }
        } else {
            // The button is hidden rather than removed, and the return skips the icon switch,
            // which reads the object.
            button.setVisibility(View.GONE);
            return;
        }

        // The four ints are start, top, end and bottom, and 0 leaves a slot empty;
        // ICON_POSITION_LEFT, for example, puts the icon at start and clears the other three.
        switch (object.getIconPosition()) {
            case ICON_POSITION_TOP:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, object.getIconDrawable(), 0, 0);
                break;
            case ICON_POSITION_LEFT:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(object.getIconDrawable(), 0, 0, 0);
                break;
            case ICON_POSITION_RIGHT:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, object.getIconDrawable(), 0);
                break;
            case ICON_POSITION_BOTTOM:
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, object.getIconDrawable());
                break;
            default:
                break;
        }
    }
}
