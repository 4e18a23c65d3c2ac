/*
 * Shows branches and ATMs as clustered map markers and moves the camera to the device's location.
 * createMapFragment builds the map fragment and asks for the map asynchronously. When the map
 * arrives it is stored in map, and setUpAfterMapCreated configures it; methods that use map
 * without a null check must run after that. checkLocationSettings shows a default view, waits for
 * the map to load, then checks location settings; on success getLastLocation shows the cached fix
 * and registers a one-shot update callback, which onDestroy unregisters. Branches become prebuilt
 * MarkerOptions in createBranchWithIcon, then markers in addMarkerWithBranchWithIcon, which are
 * tracked in markers for lookup by branch.
 */
package com.obledor.com.bt.btprivate.branches.views;

import android.Manifest;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.androidmapsextensions.ClusteringSettings;
import com.androidmapsextensions.GoogleMap;
import com.androidmapsextensions.Marker;
import com.androidmapsextensions.MarkerOptions;
import com.androidmapsextensions.SupportMapFragment;
import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.com.bt.R;
import com.obledor.com.bt.utils.KeyboardUtils;
import com.obledor.com.bt.utils.MapClusterOptionsProvider;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class BranchesFragmentImpl extends BranchesFragment {

    /**
     * Null until the getExtendedMapAsync callback in createMap delivers a map.
     */
    protected GoogleMap map;
    private SupportMapFragment mapFragment;

    /**
     * Built once in onActivityCreated and shared by every marker of each kind;
     * createBranchWithIcon reads them, so it must run after that.
     */
    protected BitmapDescriptor atmBitmap;
    protected BitmapDescriptor branchBitmap;

    /**
     * Created in the map-loaded callback of checkLocationSettings and reused by getLastLocation
     * for its update request, so getLastLocation needs checkLocationSettings to have run first.
     */
    private LocationRequest locationRequest;

    /**
     * Kept so onDestroy can unregister an update callback that has not fired yet.
     */
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;

    /**
     * Holds each marker added by addMarkerWithBranchWithIcon; getMarkerForBranch searches it and
     * clearMap empties it along with the map.
     */
    private List<Marker> markers = new ArrayList<>();


    /**
     * Pairs a branch with MarkerOptions whose position and icon are already computed, so adding
     * the marker later needs no parsing.
     */
    private static class BranchWithGoogleMarkerOptions extends BranchWithIcon {
        private MarkerOptions markerOptions;

        BranchWithGoogleMarkerOptions(Branch branch, MarkerOptions markerOptions) {
            super(branch);
            this.markerOptions = markerOptions;
        }

        MarkerOptions getMarkerOptions() {
            return markerOptions;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        atmBitmap = BitmapDescriptorFactory.fromBitmap(bitmapDescriptorFromVector(getContext(), R.drawable.ic_map_atm_pin));
        branchBitmap = BitmapDescriptorFactory.fromBitmap(bitmapDescriptorFromVector(getContext(), R.drawable.ic_branch_pin));
    }

    @Override
    public void onDestroy() {
        // Both fields stay null if getLastLocation never got past its checks, so there is nothing
        // to remove then.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    protected Fragment createMapFragment() {
        // Must be assigned before createMap, which requests the map from this fragment.
        mapFragment = SupportMapFragment.newInstance();

        createMap();

        return mapFragment;
    }

    @Override
    protected void createMap() {
        // Once a map is held, further calls do nothing; setup runs only when the callback delivers
        // a non-null map.
        if (map == null) {
            mapFragment.getExtendedMapAsync(googleMap -> {
                if (googleMap != null) {
                    map = googleMap;

                    setUpAfterMapCreated();
                }
            });
        }
    }

    @Override
    protected void clearMap() {
        if (map != null) {
            map.clear();
        }
        // Cleared even without a map, so getMarkerForBranch cannot return markers from before the
        // clear.
        markers.clear();
    }

    @Override
    protected void centerMapInRomania() {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(45.9432, 24.9668), 5.7f);
        map.moveCamera(cameraUpdate);
    }

    @Override
    protected void checkLocationSettings() {
        // The default view is shown first, so the camera has a sensible position if settings fail
        // or no location arrives.
        centerMapInRomania();

        // The settings check waits for the map to finish loading; getActivity is checked again
        // because the fragment may be detached by then.
        map.setOnMapLoadedCallback(() -> {
            if (getActivity() != null) {
                locationRequest = new LocationRequest();
                // Updates every 10 s, never faster than every 5 s, at high accuracy; the same
                // request feeds the settings check and the later updates.
                locationRequest.setInterval(10000);
                locationRequest.setFastestInterval(5000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
                builder.setAlwaysShow(true);

                Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(getActivity())
                        .checkLocationSettings(builder.build());

                // locationRequest was set just above, so the update request in getLastLocation has
                // a non-null request on this path.
                task.addOnSuccessListener(locationSettingsResponse -> {
                    getLastLocation();
                });

                task.addOnFailureListener(e -> {
                    if (e instanceof ResolvableApiException) {
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            // The user's answer goes to the activity under
                            // getRequestCodeEnableLocation(); failures that cannot be resolved
                            // leave the default view in place.
                            resolvable.startResolutionForResult(getActivity(), getRequestCodeEnableLocation());
                        } catch (IntentSender.SendIntentException sendEx) {
                            // Ignore the error.
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void getLastLocation() {
        if (getActivity() != null) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());

            // With neither fine nor coarse permission, the method returns without moving the
            // camera or registering a callback.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // The cached location can be null; displayLocationOnMap then falls back to the default
            // view.
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    displayLocationOnMap(task.getResult());
                }
            });

            // One-shot refresh: the callback unregisters after its first non-null result, or at
            // onDestroy. It may run after the cached result and then wins.
            locationClient = fusedLocationProviderClient;
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    if (locationResult != null) {
                        displayLocationOnMap(locationResult.getLastLocation());
                        fusedLocationProviderClient.removeLocationUpdates(this);
                    }
                }
            };
            // A null looper delivers results on the calling thread's looper.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    /**
     * Zooms to 15 on the location, or shows the default view when it is null; any open info window
     * is dismissed first.
     */
    private void displayLocationOnMap(Location lastLocation) {
        dismissInfoWindow();
        if (lastLocation != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15f);
            map.moveCamera(cameraUpdate);
        } else {
            centerMapInRomania();
        }
    }

    @Override
    protected void handleLocationPermission(boolean locationPermissionEnabled) {
        // Enabling the my-location layer without a granted permission throws a SecurityException,
        // so callers must pass true only when permission is granted; the button setting itself is
        // always on.
        map.setMyLocationEnabled(locationPermissionEnabled);
        map.getUiSettings().setMyLocationButtonEnabled(true);
    }

    @Override
    protected void setMapClustering() {
        // Clustering follows enableClustering, and MapClusterOptionsProvider decides how clusters
        // look.
        map.setClustering(new ClusteringSettings()
                .enabled(enableClustering)
                .clusterOptionsProvider(new MapClusterOptionsProvider(getResources())).addMarkersDynamically(true));
    }

    @Override
    protected void setMapOnInfoWindowClickListener() {
        map.setOnInfoWindowClickListener(marker -> {
            // Only cluster info windows react: the camera animates to the bounds of all grouped
            // markers plus padding; for markers at (44, 26) and (45, 27) the bounds span those two
            // corners.
            if (marker.isCluster()) {
                List<Marker> markers = marker.getMarkers();

                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (Marker currentMarker : markers) {
                    builder.include(currentMarker.getPosition());
                }
                LatLngBounds bounds = builder.build();

                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getDimensionPixelSize(R.dimen.branches_cluster_padding)));
            }
        });
    }

    @Override
    protected void setMapOnMarkerClickListener() {
        // Returning true consumes the click, so the map's default reaction does not run and
        // focusCameraOnMarker handles it instead.
        map.setOnMarkerClickListener(selectedMarker -> {
            focusCameraOnMarker(selectedMarker);

            return true;
        });
    }

    @Override
    protected BranchWithIcon createBranchWithIcon(Branch branch) {
        // Coordinates arrive as text that may use a decimal comma, so "45,75" becomes "45.75"
        // before parsing; text that is not a number throws NumberFormatException.
        MarkerOptions markerOptions = new MarkerOptions()
                .title(branch.getName())
                .snippet(branch.getAddress().getStreet())
                .position(new LatLng(Double.parseDouble(branch.getCoordinates().getLatitude().replace(',', '.')),
                        Double.parseDouble(branch.getCoordinates().getLongitude().replace(',', '.'))));

        // The ATM pin is used only when there are ATM types and no branch types; a location with
        // both gets the branch pin. If either list is null, no icon is set here.
        if (branch.getATMTypes() != null && branch.getBranchTypes() != null) {
            if (!branch.getATMTypes().isEmpty() && branch.getBranchTypes().isEmpty()) {
                markerOptions.icon(atmBitmap);
            } else {
                markerOptions.icon(branchBitmap);
            }
        }

        return new BranchWithGoogleMarkerOptions(branch, markerOptions);
    }

    @Override
    protected void addMarkerWithBranchWithIcon(BranchWithIcon branchWithIcon) {
        // The cast relies on every BranchWithIcon passed here having come from
        // createBranchWithIcon.
        MarkerOptions markerOptions = ((BranchWithGoogleMarkerOptions) branchWithIcon).getMarkerOptions();

        // Without a map nothing is added or recorded, so getMarkerForBranch will not find that
        // branch later.
        if (map != null) {
            Marker marker = map.addMarker(markerOptions);
            marker.setIcon(markerOptions.getIcon());
            // The branch stored as data lets getMarkerForBranch and focusCameraOnMarker map a
            // marker back to its branch.
            marker.setData(branchWithIcon.getBranch());
            markers.add(marker);
        }
    }

    @Override
    protected void focusCameraOnBranch(Branch branch) {
        // A branch without a recorded marker leaves the camera and keyboard unchanged.
        Marker selectedMarker = getMarkerForBranch(branch);

        if (selectedMarker != null) {
            if (getActivity() != null) {
                KeyboardUtils.showKeyboard(getActivity().getCurrentFocus());
            }
            focusCameraOnMarker(selectedMarker);
        }
    }

    @Override
    protected void setUpAfterMapCreated() {
        super.setUpAfterMapCreated();

        map.getUiSettings().setMapToolbarEnabled(true);
        map.setMapType(1);
        // The top padding keeps map controls and camera centering below the search view.
        map.setPadding(0, bottomPositionOfSearchView, 0, 0);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
    }

    private Marker getMarkerForBranch(Branch branch) {
        for (Marker marker : markers) {
            // Matching uses Branch.equals, and the first match wins; every recorded marker has a
            // branch set as data.
            if (marker.getData().equals(branch)) {
                return marker;
            }
        }
        return null;
    }

    protected void focusCameraOnMarker(Marker marker) {
        if (map != null) {
            // A cluster only zooms in one step. A single marker jumps to zoom 15, then pans to the
            // marker; the info view opens only if the pan finishes, not if it is cancelled.
            if (marker.isCluster()) {
                map.moveCamera(CameraUpdateFactory.zoomIn());
            } else {
                map.moveCamera(CameraUpdateFactory.zoomTo(15f));
                map.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {
                                showInfoView((Branch) marker.getData(), 100);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }
                );
            }
        }
    }

}
