/*
 * Callback contract for beacon lookups: a failure carries a message plus an ErrorObj, while a
 * match delivers one BeaconDetailsResult.
 */
package com.obledor.android.core.features.views.beacons;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.beacons.BeaconDetails;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;

public interface BeaconsView extends BaseView {

    void onGetBeaconsFailed(String errorMessage, ErrorObj errorObj);

    void onBeaconFound(BeaconDetails.BeaconDetailsResult beaconDetailsResult);
}
