/*
 * Keeps one shared listener object that, when location permission is granted, registers itself for
 * network and GPS updates and caches the newest last-known fix, plus its latitude and longitude as
 * strings. getLocationManager creates the instance on first use and reruns initLocationService on
 * each later call, so every call refreshes the cache from the providers. Callers read the cache
 * through the getters, may overwrite it through the setters, and call stopLocationListener to
 * unregister. The listener callbacks have empty bodies, so the cache changes only during
 * initialisation or through the setters.
 */
package com.obledor.android.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class LocationService implements LocationListener {

    private static final String TAG = LocationService.class.getSimpleName();

    /**
     * Single shared instance, created lazily by getLocationManager with the first context passed
     * in.
     */
    private static LocationService instance;

    private Location lastLocation;

    /**
     * Decimal-string copies of lastLocation's coordinates; they stay null until a non-null fix is
     * seen or a setter is called.
     */
    private String longitude;
    private String latitude;
    private LocationManager locationManager;
    private boolean gpsEnabled = false;
    private boolean networkEnabled = false;

    private LocationService(Context context) {
        initLocationService(context);
        LogUtils.e(TAG, "LocationService: ");
    }

    /**
     * Leaves both strings unchanged when no fix has been stored, so an earlier value survives a
     * provider that reports nothing.
     */
    private void updateCoordinates(){
        if (lastLocation != null) {
            longitude = String.valueOf(lastLocation.getLongitude());
            latitude = String.valueOf(lastLocation.getLatitude());
        }
    }

    /**
     * Later calls reuse the instance but rerun initLocationService with the new context, which
     * re-reads provider state and last-known fixes.
     */
    public static LocationService getLocationManager(Context context) {
        if (instance == null) {
            instance = new LocationService(context);
        } else {
            instance.initLocationService(context);
        }

        return instance;
    }

    public String getLatitude(){
        return latitude;
    }

    public Location getLocation() {
        return lastLocation;
    }

    public String getLongitude(){
        return longitude;
    }

    public void initLocationService(Context context) {
        // Returns early only when both fine and coarse permissions are denied; either one alone
        // lets setup proceed. On early return the cache keeps its previous values.
        if (ContextCompat.checkSelfPermission( context, android.Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission( context, android.Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try   {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {
                // getting GPS status
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // getting network status
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                // Network is read before GPS, so when both providers return a last-known fix the
                // GPS one overwrites the network one.
                if (networkEnabled){
                    // The arguments are a minimum time of 10 ms and a minimum distance of 10000 m
                    // between updates.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,10,10000, this);
                    if (locationManager != null) {
                        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastKnownLocation!=null) {
                            lastLocation = lastKnownLocation ;
                        }
                        updateCoordinates();
                    }

                }

                // If GPS enabled, get latitude/longitude using GPS Services
                if (gpsEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,10,10000, this);
                    if (locationManager != null) {
                        Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (lastKnownLocation!=null) {
                            lastLocation = lastKnownLocation ;
                        }
                        updateCoordinates();
                    }

                }
            }

        } catch (Exception ex)  {
            // Any failure, such as a SecurityException from the provider calls, is only logged and
            // leaves the fields as they were.
            LogUtils.e(TAG, "Error creating location service: " + ex.getMessage());
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(Location location) {
        this.lastLocation = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Does nothing if initialisation never obtained a LocationManager, for example when permission
     * was denied.
     */
    public void stopLocationListener(){
        if (locationManager != null){
            locationManager.removeUpdates(this);
        }
    }


}
