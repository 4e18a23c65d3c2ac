/*
 * Reports whether the running app's ApplicationInfo carries the debuggable flag.
 */
package com.obledor.android.core.utils;

import android.content.pm.ApplicationInfo;

import com.obledor.android.core.CoreApplicationClass;

public class DebuggableUtils {

    /**
     * True when the app is built debuggable.
     */
    public static boolean checkDebuggable() {
        // Masks the flags with FLAG_DEBUGGABLE; any nonzero result means the bit is set.
        return (CoreApplicationClass.getInstance().getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
