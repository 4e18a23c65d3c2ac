/*
 * Fetches the list of registered beacons through BeaconsModel and scans nearby Bluetooth beacons
 * with the Kontakt SDK, telling the view about each iBeacon that matches the list. getBeacons must
 * run first: it checks the input, initializes the SDK and creates the proximity manager before the
 * network request, and startScanning and stopScanning rely on that manager. When the list arrives
 * it replaces beaconsDetails and, if startScan is set, scanning begins. Each iBeacon identity is
 * checked only the first time it is seen, and Eddystone devices are only logged.
 */
package com.obledor.android.core.features.presenters.beacons;

import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.ErrorCodeConstants;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.models.beacons.BeaconsModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.views.beacons.BeaconsView;
import com.obledor.android.core.model.input.beacons.BeaconsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.beacons.BeaconDetails;
import com.obledor.android.core.model.network.objects.beacons.BeaconInfo;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.beacons.ResponseBeaconsAvailable;
import com.obledor.android.core.utils.LogUtils;
import com.google.gson.Gson;
import com.kontakt.sdk.android.ble.connection.OnServiceReadyListener;
import com.kontakt.sdk.android.ble.manager.ProximityManager;
import com.kontakt.sdk.android.ble.manager.ProximityManagerFactory;
import com.kontakt.sdk.android.ble.manager.listeners.EddystoneListener;
import com.kontakt.sdk.android.ble.manager.listeners.IBeaconListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleEddystoneListener;
import com.kontakt.sdk.android.ble.manager.listeners.simple.SimpleIBeaconListener;
import com.kontakt.sdk.android.common.KontaktSDK;
import com.kontakt.sdk.android.common.log.LogLevel;
import com.kontakt.sdk.android.common.log.Logger;
import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IBeaconRegion;
import com.kontakt.sdk.android.common.profile.IEddystoneDevice;
import com.kontakt.sdk.android.common.profile.IEddystoneNamespace;

import java.util.ArrayList;

import retrofit2.Response;

public class BeaconsPresenter extends BasePresenter<BeaconsView> implements BeaconsModel.BeaconsListener {

    private final static String TAG = BeaconsPresenter.class.getSimpleName();

    private BeaconsModel beaconsModel;
    private Integer componentTag;

    private String apiKEY;

    /**
     * Created in initializeFindBeaconService; null until getBeacons gets past its input checks,
     * and replaced by each later call.
     */
    private ProximityManager proximityManager;

    private Boolean launchNotification = false;
    /**
     * Copied from the input; when true, scanning starts as soon as the beacon list is received.
     */
    private Boolean startScan = true;

    /**
     * Registered beacons from the last successful response; empty before it arrives, so
     * checkBeacon matches nothing until then.
     */
    private ArrayList<BeaconDetails.BeaconDetailsResult> beaconsDetails = new ArrayList<>();

    /**
     * Every distinct iBeacon seen so far by UUID, major and minor; entries are only added, so each
     * identity reaches checkBeacon once.
     */
    private ArrayList<BeaconInfo> detectedBeacons = new ArrayList<>();

    /**
     * Collects every registered entry that matched a detected beacon.
     */
    private ArrayList<BeaconDetails.BeaconDetailsResult> validBeacons = new ArrayList<>();

    public void getBeacons(BeaconsInput beaconsInput) {
        if (beaconsInput == null) {
            ErrorObj errorObj = new ErrorObj(ErrorCodeConstants.InvalidInputErrorCode, null, CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetBeaconsFailed(CoreApplicationClass.getInstance().getApplicationContext().getResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = beaconsInput.getComponentTag();
        apiKEY = beaconsInput.getApiKEY();
        startScan = beaconsInput.getStartScan();

        // The key is checked after startScan is stored; a null or empty key fails with no ErrorObj
        // and no loading shown.
        if (TextUtils.isEmpty(apiKEY)) {
            getViewState().onGetBeaconsFailed("Kontaktio apiKEY is mandatory!", null);
            return;
        }

        // The SDK and proximity manager are set up before the request so they exist when
        // onGetBeaconsSuccess starts scanning.
        initializeFindBeaconService();

        beaconsModel = new BeaconsModel(this);

        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().showLoading();


        beaconsModel.getBeacons(true, null, beaconsInput);
    }

    public void cleanCacheBeacons() {
        // Removes the cached response stored under the public/beacons key.
        NetworkService.cleanResponseFromCache("public/beacons");
    }

    /**
     * Hides loading and tells the view about the failure.
     */
    @Override
    public void onGetBeaconsFailed(String errorMessage, ErrorObj error) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onGetBeaconsFailed(errorMessage, error);
    }

    @Override
    public void onGetBeaconsSuccess(Response<ResponseBeaconsAvailable> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        // The whole list is replaced rather than merged, so entries from an earlier response are
        // dropped.
        beaconsDetails = response.body().getResult().getListBeacons();


        if (startScan)
            startScanning();
    }

    private void initializeFindBeaconService() {
        KontaktSDK.initialize(apiKEY)
                .setDebugLoggingEnabled(true)
                .setLogLevelEnabled(LogLevel.VERBOSE, true);
        Logger.setDebugLoggingEnabled(false);

        // Create proximity manager instance
        if (proximityManager != null)
            proximityManager.disconnect();
        // Any earlier manager is disconnected just above, so repeated getBeacons calls don't leave
        // a previous connection open.
        proximityManager = ProximityManagerFactory.create(CoreApplicationClass.getInstance().getContext());
        // Add listeners
        proximityManager.setIBeaconListener(createIBeaconListener());
        proximityManager.setEddystoneListener(createEddystoneListener());
    }

    public void startScanning() {
        // connect works asynchronously; scanning starts only in onServiceReady, once the service
        // reports it is ready.
        proximityManager.connect(new OnServiceReadyListener() {
            @Override
            public void onServiceReady() {
                proximityManager.startScanning();
            }
        });
    }

    public void stopScanning() {
        proximityManager.stopScanning();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is null if getBeacons never got past its input checks.
        if (proximityManager != null)
            proximityManager.disconnect();
    }

    private void checkBeacon(BeaconInfo beaconInfo) {

        boolean beaconIsInDB = true;
        if (beaconsDetails != null && !beaconsDetails.isEmpty() && beaconInfo != null) {
            if (beaconIsInDB) {
                for (BeaconDetails.BeaconDetailsResult beaconDetails : beaconsDetails) {
                    // All three fields must match; BeaconInfo holds major and minor as text, e.g.
                    // major 12 and minor 3 become "12" and "3".
                    if (beaconInfo.getProximityUUID().equals(beaconDetails.getuUid()) &&
                            beaconInfo.getMajor().equals(beaconDetails.getMajor()) &&
                            beaconInfo.getMinor().equals(beaconDetails.getMinor())) {
                        LogUtils.v(TAG, beaconDetails.getMessage() + beaconDetails.getData());
                        validBeacons.add(beaconDetails);
                        // Each match is reported to the view at once, so one beacon matching
                        // several registered entries produces several onBeaconFound calls.
                        beaconResult(beaconDetails);
                    }
                }
            }
        }
    }

    private void beaconResult(BeaconDetails.BeaconDetailsResult validBeacon) {
        getViewState().onBeaconFound(validBeacon);
    }

    private IBeaconListener createIBeaconListener() {
        return new SimpleIBeaconListener() {
            @Override
            public void onIBeaconDiscovered(IBeaconDevice iBeacon, IBeaconRegion region) {
                // The identity is built as text from major, minor and the UUID string so it can be
                // compared with equals against stored and registered entries.
                BeaconInfo beaconInfo = new BeaconInfo("" + iBeacon.getMajor(), "" + iBeacon.getMinor(), iBeacon.getProximityUUID().toString());

                if (detectedBeacons.size() == 0) {
                    detectedBeacons.add(beaconInfo);
                    checkBeacon(beaconInfo);
                } else {
                    // A beacon seen before is ignored, even if it went out of range and came back.
                    boolean known = false;
                    for (BeaconInfo beacon : detectedBeacons) {
                        if (beaconInfo.getMajor().equals(beacon.getMajor()) &&
                                beaconInfo.getMinor().equals(beacon.getMinor()) &&
                                beaconInfo.getProximityUUID().equals(beacon.getProximityUUID())) {
                            known = true;
                            // A match was found, so iteration can stop here
                            break;
                        }
                    }
                    if (!known) {
                        detectedBeacons.add(beaconInfo);
                        checkBeacon(beaconInfo);
                    }
                }
            }
        };
    }

    private EddystoneListener createEddystoneListener() {
        return new SimpleEddystoneListener() {
            @Override
            public void onEddystoneDiscovered(IEddystoneDevice eddystone, IEddystoneNamespace nspace) {
                // Eddystone devices and namespaces are only logged as JSON; they are never matched
                // against the registered list.
                Gson gson = new Gson();
                LogUtils.v(TAG, gson.toJson(eddystone));
                LogUtils.v(TAG, gson.toJson(nspace));
            }
        };
    }

}
