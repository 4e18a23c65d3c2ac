// Stand-in for the Kontakt.io beacon SDK's log levels (not served by any registry).
package com.kontakt.sdk.android.common.log;

public enum LogLevel {
    VERBOSE
}
