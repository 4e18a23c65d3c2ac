// Stand-in for the Kontakt.io beacon SDK's Eddystone device (not served by any registry).
package com.kontakt.sdk.android.common.profile;

public interface IEddystoneDevice {
}
