/*
 * Static helpers for view appearance: HTML text with tappable links, alpha for an enabled state,
 * alternating row backgrounds, hex colour strings, night-mode handling and larger touch targets.
 * The theme methods share one input, the theme preference string read from MobilePersistentData.
 * isDarkThemeOn combines that string with the application's current night-mode configuration, and
 * setTheme maps it to AppCompatDelegate's default night mode. setAppTempUITheme stores its value
 * through a separate temp-theme setter before applying it, while setAppThemeByUserPreferences
 * reapplies the stored preference.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class UiUtils {

    public static final String THEME_PREFERENCE_LIGHT = "THEME_PREFERENCE_LIGHT";
    public static final String THEME_PREFERENCE_DARK = "THEME_PREFERENCE_DARK";
    public static final String THEME_PREFERENCE_SYSTEM = "THEME_PREFERENCE_SYSTEM";

    private static final float ALPHA_VALUE_FOR_ENABLED_STATE = 1f;
    private static final float ALPHA_VALUE_FOR_DISABLED_STATE = 0.5f;

    /**
     * For null or empty html nothing is set, so the old text stays. Otherwise the parsed, trimmed
     * HTML is shown and LinkMovementMethod makes its links respond to taps. If parsing or setting
     * throws, the raw markup is shown as plain text instead.
     */
    public static void applyTextAsHtmlWithHyperlink(String html, TextView widgetTextView) {
        try {
            if (!TextUtils.isEmpty(html)) {
                widgetTextView.setText(TextAppearanceUtils.trim(Html.fromHtml(html)));
                widgetTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } catch (Exception e) {
            L.d("UiUtils", "Error setting html text on textView" + e.getMessage());
            widgetTextView.setText(html);
        }
    }

    public static float getAlphaValueByState(boolean isEnabled) {
        if (isEnabled)
            return ALPHA_VALUE_FOR_ENABLED_STATE;
        return ALPHA_VALUE_FOR_DISABLED_STATE;
    }


    /**
     * Even positions get alternating_color_1 and odd ones alternating_color_2. A negative odd
     * index such as -1 gives -1 % 2 == -1, so it also takes the second colour.
     */
    public static void setAlternatingBackgroundColorByIndex(Context context, View backgroundView, int accountPositionForColor) {
        if (accountPositionForColor % 2 == 0) {
            backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.alternating_color_1));
        } else {
            backgroundView.setBackgroundColor(ContextCompat.getColor(context, R.color.alternating_color_2));
        }
    }

    public static String getColorHexFromColorResource(int colorValue) {
        // transform "#ffffffff" to "#ffffff"
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    public static boolean isDarkThemeOn() {
        String themePreference = MobilePersistentData.getSingleton().getThemePreference();

        int currentNightMode = MobileApplicationClass.getInstance().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        boolean isDarkMode = currentNightMode == Configuration.UI_MODE_NIGHT_YES;

        // Only an explicit dark preference, or the system preference while the configuration
        // reports night mode, counts as dark. A light preference or any other stored value yields
        // false, and the preference must be non-null for equals to be called on it.
        return themePreference.equals(THEME_PREFERENCE_DARK) ||
                (themePreference.equals(THEME_PREFERENCE_SYSTEM) && isDarkMode);
    }

    public static void setAppTheme(View rootView) {
        // This runs only for a light theme on API 29 or later; in every other case the view's
        // system UI flags are left unchanged.
        if (!isDarkThemeOn() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)  {
            rootView.setSystemUiVisibility(0x80000000 | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    public static void setAppTempUITheme(String tempTheme) {
        MobilePersistentData.getSingleton().setAppTempUITheme(tempTheme);
        setTheme(tempTheme);
    }

    public static void setAppThemeByUserPreferences() {
        setTheme(MobilePersistentData.getSingleton().getThemePreference());
    }

    private static void setTheme(String theme) {
        // -1 is AppCompatDelegate's follow-system mode, so THEME_PREFERENCE_SYSTEM and any
        // unrecognised string fall through to it.
        int newNightMode = -1;

        if (theme.equals(THEME_PREFERENCE_LIGHT)) {
            newNightMode = AppCompatDelegate.MODE_NIGHT_NO;
        } else if (theme.equals(THEME_PREFERENCE_DARK)) {
            newNightMode = AppCompatDelegate.MODE_NIGHT_YES;
        }

        AppCompatDelegate.setDefaultNightMode(newNightMode);
    }

    public static void expandTapArea(View viewReference, View childReference) {
        try {
            Context context = MobileApplicationClass.getInstance().getApplicationContext();
            int touchAreaVerticalMargin = context.getResources().getDimensionPixelSize(R.dimen.general_margin_15);

            // Posting defers the work until the view has been laid out, when the child's hit rect
            // holds real bounds. The try covers only the dimension lookup and the post, not the
            // posted block, which runs later.
            viewReference.post(() -> {
                Rect delegateArea = new Rect();

                // getHitRect reports bounds in the coordinates of the child's parent, which is
                // what TouchDelegate expects, so viewReference should be that parent. With a 15 px
                // margin, a rect of (10,10,50,50) grows to (-5,-5,65,65).
                childReference.getHitRect(delegateArea);

                delegateArea.top -= touchAreaVerticalMargin;
                delegateArea.left -= touchAreaVerticalMargin;
                delegateArea.right += touchAreaVerticalMargin;
                delegateArea.bottom += touchAreaVerticalMargin;

                TouchDelegate touchDelegate = new TouchDelegate(delegateArea, childReference);
                // A view holds a single TouchDelegate, so a later call on the same parent replaces
                // this one.
                viewReference.setTouchDelegate(touchDelegate);
            });
        } catch (Exception e) {
            L.d("expandTapArea", "Error on expandTapArea" + e.getMessage());
        }

    }

}
