/*
 * Maps currency codes, language names and card networks to Android resource ids. The first two
 * build a lowercase resource name and look it up through the current top activity's resources.
 * Balance coloring is passed to FormatterClass unchanged.
 */
package com.obledor.com.bt.utils;

import android.widget.TextView;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.R;

public class MobileCurrencyUtils {

    private static String TAG = "CurrencyUtils";


    public static void formatBalanceTextColor(TextView leftTextView, String leftText, TextView rightTextView, String rightText) {

        FormatterClass.formatBalanceTextColor(leftTextView, leftText, rightTextView, rightText);
    }

    public static int getLogoByCurrency(String key) {
        // For example "EUR" looks up the drawable "currency_eur"; a null key throws before the
        // lookup.
        return getResourcesByName("currency_" + key.toLowerCase(), "drawable");
    }

    public static int getLanguageByName(String key) {
        return getResourcesByName("settings_public_language_" + key.toLowerCase(), "string");
    }

    public static int getLogoByCardNetwork(String key, boolean color) {

        // Only the exact, case-sensitive "VISA" gets Visa icons; any other key, including null,
        // gets the Mastercard icons.
        if ("VISA".equals(key)) {
            return color ? R.drawable.visa_icon : R.drawable.visa_icon_gray;
        } else {
            return color ? R.drawable.mastercard_icon : R.drawable.mastercard_icon_gray;
        }

    }

    public static int getResourcesByName(String resourceName, String resource) {
        int id = 0;
        try {
            // getIdentifier returns 0 when no resource has that name, and any exception here also
            // leaves id at 0 after the stack trace is printed, so callers must treat 0 as not
            // found.
            id = MobileApplicationClass.getInstance().getTopActivity().getResources().getIdentifier(resourceName, resource, MobileApplicationClass.getInstance().getPackageName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return id;
    }

}
