// Stand-in for the Kontakt.io beacon SDK (not served by any registry): accepts its settings, talks to no device.
package com.kontakt.sdk.android.common;

import com.kontakt.sdk.android.common.log.LogLevel;

public final class KontaktSDK {

    private KontaktSDK() {
    }

    public static KontaktSDK initialize(String apiKey) {
        return new KontaktSDK();
    }

    public KontaktSDK setDebugLoggingEnabled(boolean enabled) {
        return this;
    }

    public KontaktSDK setLogLevelEnabled(LogLevel level, boolean enabled) {
        return this;
    }
}
