// Stand-in for the DexGuard RASP detection report (not served by any registry): reports nothing detected.
package com.guardsquare.dexguard.rasp.callback;

public class DetectionReport {

    public boolean isDeviceRooted() {
        return false;
    }
}
