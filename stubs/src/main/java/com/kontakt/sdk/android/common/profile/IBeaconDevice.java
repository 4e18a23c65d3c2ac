// Stand-in for the Kontakt.io beacon SDK's iBeacon device (not served by any registry).
package com.kontakt.sdk.android.common.profile;

import java.util.UUID;

public interface IBeaconDevice {
    UUID getProximityUUID();

    int getMajor();

    int getMinor();
}
