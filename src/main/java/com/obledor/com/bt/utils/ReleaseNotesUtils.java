/*
 * Parses pipe-separated release-note data and remembers, per version string, whether its notes
 * have been shown. The seen flags live in one private SharedPreferences file: isFirstTimeShowing
 * reads a version's flag and defaults to true when it is absent, and saveFlagOfReleaseNoteOpened
 * stores false for it.
 */
package com.obledor.com.bt.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obledor.com.bt.MobileApplicationClass;
import com.obledor.com.bt.objects.ReleaseNotesInfoBt;

public class ReleaseNotesUtils {
    /**
     * String.split takes a regex, so the backslash makes the pipe literal instead of an
     * alternation.
     */
    private static final String SEPARATOR = "\\|";
    private static final String VERSIONS = "213354352312A123B3";

    public static ReleaseNotesInfoBt getReleaseNotesInfoBt(String rawData) {
        ReleaseNotesInfoBt information;
        try {
            String[] rn = rawData.split(SEPARATOR);
            // Needs at least five fields; fewer throws and yields emptyObject, and fields after
            // the fifth are ignored, so "a|b|c|d" gives emptyObject.
            information = new ReleaseNotesInfoBt(rn[0], rn[1], rn[2], rn[3], rn[4]);
        } catch (ArrayIndexOutOfBoundsException e) {
            information = ReleaseNotesInfoBt.emptyObject();
        }
        return information;
    }

    public static boolean isFirstTimeShowing(String version) {
        return MobileApplicationClass.getInstance()
                .getApplicationContext()
                .getSharedPreferences(VERSIONS, Context.MODE_PRIVATE)
                .getBoolean(version, true);
    }

    public static void saveFlagOfReleaseNoteOpened(String version) {
        SharedPreferences sharedPreferences = MobileApplicationClass.getInstance()
                .getApplicationContext()
                .getSharedPreferences(VERSIONS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(version, false);
        // apply writes to disk asynchronously, but an immediate isFirstTimeShowing already sees
        // false because the in-memory values update at once.
        editor.apply();
    }

    public static int getOrder(String version) {
        return 1;
    }
}
