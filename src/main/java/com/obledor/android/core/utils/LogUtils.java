/*
 * Forwards each call to the android.util.Log method of the same level with the same tag, passing
 * the message through String.valueOf first.
 */
package com.obledor.android.core.utils;

import android.util.Log;

/**
 * Writes to logcat. A null message is written as "null".
 */
public class LogUtils {

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Works like the two-argument error overload, but Log also writes the throwable's stack trace.
     */
    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
