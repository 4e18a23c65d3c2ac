/*
 * Static helpers for capitalising words, reading the installed app's version name and code,
 * reporting a fixed core version string, and comparing dotted version strings numerically.
 */
package com.obledor.android.core.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.features.presenters.logger.LoggerPresenter;

public class StringUtils {

    /**
     * Uppercases the first letter at the start and after each whitespace, and leaves all other
     * characters as they are. Punctuation before that letter does not use up the flag: "'tis a-b"
     * becomes "'Tis A-b". Null or empty input is returned unchanged.
     */
    public static String capitalize(String text) {
        if(TextUtils.isEmpty(text)) {
            return text;
        }

        char[] chars = text.toCharArray();
        String finalString = "";
        boolean found = true;
        for (char c : chars) {
            if (found && Character.isLetter(c)) {
                finalString = finalString + Character.toUpperCase(c);
                found = false;
            }
            else {
                if (Character.isWhitespace(c)) {
                    found = true;
                }

                finalString += c;
            }
        }
        return finalString;
    }

    /**
     * Returns the versionName of this app's own package, or an empty string if the lookup fails.
     */
    public static String getAppVersion() {
        PackageInfo pinfo = null;
        try {
            pinfo = CoreApplicationClass.getInstance().getContext().getPackageManager().getPackageInfo(CoreApplicationClass.getInstance().getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        if(pinfo != null)
            return pinfo.versionName;

        return "";
    }

    /**
     * From Android P onward the long version code is used, which also carries the major part;
     * older releases read the int field. Returns an empty string when the package lookup fails.
     */
    public static String getAppVersionCode() {
        PackageInfo pinfo = null;
        try {
            pinfo = CoreApplicationClass.getInstance().getContext().getPackageManager().getPackageInfo(CoreApplicationClass.getInstance().getContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(LoggerPresenter.LoggerType.ERROR.getLoggerTypeDesc(), e.getMessage(), e);
        }
        if(pinfo != null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return String.valueOf(pinfo.getLongVersionCode());
            } else {
                return String.valueOf(pinfo.versionCode);
            }

        return "";
    }

    public static String getCoreVersion() {
        return  "4.5.20";
    }

    /**
     * Returns -1, 0 or 1. Parts are compared as text up to the first mismatch, which is then
     * compared as integers: "1.2.10" against "1.2.9" stops at index 2 and gives 1. If either
     * string is null or empty the result is -1. A mismatched part that is not a number throws
     * NumberFormatException.
     */
    public static int versionCompare(String str1, String str2) {
        int result;
        if(TextUtils.isEmpty(str1) || TextUtils.isEmpty(str2))
            result = -1;
        else {
            // split takes a regex, so the dot is escaped. When all shared parts match, the longer
            // string is greater, so "1.2" against "1.2.0" gives -1.
            String[] vals1 = str1.split("\\.");
            String[] vals2 = str2.split("\\.");
            int i = 0;
            // set index to first non-equal ordinal or length of shortest version string
            while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
                i++;
            }
            // compare first non-equal ordinal number
            if (i < vals1.length && i < vals2.length) {
                int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
                result = Integer.signum(diff);
            } else {
                // the strings are equal or one string is a substring of the other
                // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
                result = Integer.signum(vals1.length - vals2.length);
            }
        }
        return result;
    }
}
