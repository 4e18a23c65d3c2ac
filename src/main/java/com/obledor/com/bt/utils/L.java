/*
 * Level-named wrappers around android.util.Log forward a message only while enabled is true.
 * Because enabled is a final constant set to false, every call does nothing and nothing reaches
 * Logcat.
 */
package com.obledor.com.bt.utils;

import android.util.Log;

public abstract class L {

    private final static boolean enabled = false;

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (enabled) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }
}
