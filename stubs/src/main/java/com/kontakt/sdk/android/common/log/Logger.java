// Stand-in for the Kontakt.io beacon SDK's logger (not served by any registry): logs nothing.
package com.kontakt.sdk.android.common.log;

public final class Logger {

    private Logger() {
    }

    public static void setDebugLoggingEnabled(boolean enabled) {
    }
}
