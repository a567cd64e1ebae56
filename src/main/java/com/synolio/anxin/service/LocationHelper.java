/*
 * Keeps AppLocationInfo up to date with the device position. start() checks for either location
 * permission, saves the newest last known fix among the enabled providers, then registers one
 * shared listener with each enabled non-passive provider, so every later fix also goes through
 * saveLocation. The started flag pairs start() with stop(): repeated starts register nothing
 * twice, and stop() only unregisters after a start that got past the permission check.
 */
package com.synolio.anxin.service;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.synolio.anxin.app.AppLocationInfo;

import java.util.Date;
import java.util.List;

/**
 * Feeds the device position into AppLocationInfo from the platform LocationManager while started:
 * the last known fix at once, then every update of the enabled providers until stop().
 * Without a location permission nothing is requested and AppLocationInfo keeps what it has.
 */
public class LocationHelper {

    /**
     * Both values go with every provider request: an update no sooner than 10 000 ms (10 * 1000)
     * after the last one, and only after a move of at least 10 metres.
     */
    private static final long MIN_TIME_MILLIS = 10 * 1000L;
    private static final float MIN_DISTANCE_METERS = 10f;

    private final Context context;
    private final LocationManager locationManager;
    private boolean started;

    /**
     * One listener instance serves all providers, which lets stop() drop every registration with a
     * single removeUpdates call.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressWarnings("MissingPermission")
    public void start() {
        // Returning early leaves started false, so a later call, once permission is granted, still
        // registers.
        if (started || !hasPermission()) {
            return;
        }
        // true limits the list to enabled providers; when none is enabled nothing is saved or
        // registered, yet started still becomes true.
        List<String> providers = locationManager.getProviders(true);
        Location best = null;
        for (String provider : providers) {
            Location last = locationManager.getLastKnownLocation(provider);
            // Keeps the fix with the latest timestamp whatever its accuracy: a network fix at time
            // 2000 wins over a GPS fix at 1000.
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            saveLocation(best);
        }
        for (String provider : providers) {
            // The passive provider still counts in the last-known search above but gets no update
            // request of its own.
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MILLIS, MIN_DISTANCE_METERS, listener);
            }
        }
        started = true;
    }

    @SuppressWarnings("MissingPermission")
    public void stop() {
        if (started) {
            locationManager.removeUpdates(listener);
            started = false;
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The date is the fix's own time, not the current time, so a stale last known fix is saved
     * with its old date.
     */
    private void saveLocation(Location location) {
        AppLocationInfo info = AppLocationInfo.getInstance();
        info.setLatLng(location.getLatitude(), location.getLongitude());
        info.setDate(new Date(location.getTime()));
    }
}
