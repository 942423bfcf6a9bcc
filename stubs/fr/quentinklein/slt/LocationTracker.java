/* Stand-in for simple-location-tracker 4.x (fr.quentinklein.slt, not served here):
 * LocationTracker. startListening(context) listens on the chosen providers through Android's
 * LocationManager. */
package fr.quentinklein.slt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationTracker {
    private final long minTimeBetweenUpdates;
    private final float minDistanceBetweenUpdates;
    private final boolean shouldUseGPS;
    private final boolean shouldUseNetwork;
    private final boolean shouldUsePassive;
    private final List<Listener> listeners = new ArrayList<>();
    private LocationManager locationManager;
    private boolean listening;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (Listener l : new ArrayList<>(listeners)) {
                l.onLocationFound(location);
            }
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

    public LocationTracker(long minTimeBetweenUpdates, float minDistanceBetweenUpdates, boolean shouldUseGPS,
               boolean shouldUseNetwork, boolean shouldUsePassive) {
        this.minTimeBetweenUpdates = minTimeBetweenUpdates;
        this.minDistanceBetweenUpdates = minDistanceBetweenUpdates;
        this.shouldUseGPS = shouldUseGPS;
        this.shouldUseNetwork = shouldUseNetwork;
        this.shouldUsePassive = shouldUsePassive;
    }

    public boolean addListener(Listener listener) {
        return listeners.add(listener);
    }

    /** A provider that can't be used is reported through onProviderError. */
    @SuppressLint("MissingPermission")
    public void startListening(Context context) {
        if (listening) return;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listening = true;
        request(LocationManager.GPS_PROVIDER, shouldUseGPS);
        request(LocationManager.NETWORK_PROVIDER, shouldUseNetwork);
        request(LocationManager.PASSIVE_PROVIDER, shouldUsePassive);
    }

    @SuppressLint("MissingPermission")
    private void request(String provider, boolean use) {
        if (!use || !listening) return;
        try {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, minTimeBetweenUpdates, minDistanceBetweenUpdates,
                        locationListener, Looper.getMainLooper());
                return;
            }
            error(new ProviderError(provider, "Provider is not enabled"));
        } catch (RuntimeException e) {
            error(new ProviderError(provider, String.valueOf(e.getMessage())));
        }
    }

    private void error(ProviderError providerError) {
        for (Listener l : new ArrayList<>(listeners)) {
            l.onProviderError(providerError);
        }
    }

    /** Drops the listeners too when clearListeners is set. */
    public void stopListening(boolean clearListeners) {
        if (listening && locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        listening = false;
        if (clearListeners) {
            listeners.clear();
        }
    }

    public interface Listener {
        void onLocationFound(Location location);

        void onProviderError(ProviderError providerError);
    }
}
