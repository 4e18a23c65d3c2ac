/*
 * Static wrappers that read and write the fingerprint-authentication flag and the first-time
 * pop-up flag on the MobilePersistentData singleton.
 */
package com.obledor.com.bt.utils;

import com.obledor.com.bt.utils.persistent.MobilePersistentData;

public class FingerprintUtil {
    public static void setFingerprintAvailability(boolean isAvailable) {
        MobilePersistentData.getSingleton().setFingerprintAuthenticationEnabled(isAvailable);
    }

    public static boolean isFistTimePopUp() {
        return MobilePersistentData.getSingleton().isFirstTime();
    }

    /**
     * Can only set the flag to true; nothing here clears it.
     */
    public static void setFistTimePopUp() {
        MobilePersistentData.getSingleton().setFirstTime(true);
    }

}
