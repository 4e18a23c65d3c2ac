// Stand-in for the Kontakt.io beacon SDK's service-ready callback (not served by any registry).
package com.kontakt.sdk.android.ble.connection;

public interface OnServiceReadyListener {
    void onServiceReady();
}
