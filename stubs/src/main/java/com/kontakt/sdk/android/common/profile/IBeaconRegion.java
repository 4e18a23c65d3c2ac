// Stand-in for the Kontakt.io beacon SDK's iBeacon region (not served by any registry).
package com.kontakt.sdk.android.common.profile;

public interface IBeaconRegion {
}
