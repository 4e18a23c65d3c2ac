// Stand-in for the Kontakt.io beacon SDK's manager factory (not served by any registry):
// its manager connects at once, calls the ready listener, and never finds a beacon.
package com.kontakt.sdk.android.ble.manager;

import android.content.Context;

import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.listeners.EddystoneListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;

public final class ProximityManagerFactory {

    private ProximityManagerFactory() {
    }

    public static ProximityManager create(Context context) {
        return new NoBeaconsProximityManager();
    }

    private static final class NoBeaconsProximityManager implements ProximityManager {
        private IBeaconListener iBeaconListener;
        private EddystoneListener eddystoneListener;
        private boolean connected;
        private boolean scanning;

        @Override
        public void setIBeaconListener(IBeaconListener listener) {
            iBeaconListener = listener;
        }

        @Override
        public void setEddystoneListener(EddystoneListener listener) {
            eddystoneListener = listener;
        }

        @Override
        public void connect(OnServiceReadyListener listener) {
            connected = true;
            if (listener != null) {
                listener.onServiceReady();
            }
        }

        @Override
        public void startScanning() {
            // No radio behind the stand-in: the listeners are never called.
            scanning = connected;
        }

        @Override
        public void stopScanning() {
            scanning = false;
        }

        @Override
        public void disconnect() {
            scanning = false;
            connected = false;
        }
    }
}
