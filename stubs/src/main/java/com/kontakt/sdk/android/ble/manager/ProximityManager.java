// Stand-in for the Kontakt.io beacon SDK's proximity manager (not served by any registry).
package com.kontakt.sdk.android.ble.manager;

import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.listeners.EddystoneListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;

public interface ProximityManager {
    void setIBeaconListener(IBeaconListener listener);

    void setEddystoneListener(EddystoneListener listener);

    void connect(OnServiceReadyListener listener);

    void startScanning();

    void stopScanning();

    void disconnect();
}
