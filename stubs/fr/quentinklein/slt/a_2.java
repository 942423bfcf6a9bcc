/* Stand-in for simple-location-tracker 4.x (fr.quentinklein.slt, not served here):
 * LocationTracker under the names its caller uses. a(context) starts listening on the chosen
 * providers through Android's LocationManager, a(listener) adds a listener, a(clear) stops. */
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

public class a_2 {
    private final long minTimeBetweenUpdates;
    private final float minDistanceBetweenUpdates;
    private final boolean shouldUseGPS;
    private final boolean shouldUseNetwork;
    private final boolean shouldUsePassive;
    private final List<a_3> listeners = new ArrayList<>();
    private LocationManager locationManager;
    private boolean listening;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            for (a_3 l : new ArrayList<>(listeners)) {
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

    public a_2(long minTimeBetweenUpdates, float minDistanceBetweenUpdates, boolean shouldUseGPS,
               boolean shouldUseNetwork, boolean shouldUsePassive) {
        this.minTimeBetweenUpdates = minTimeBetweenUpdates;
        this.minDistanceBetweenUpdates = minDistanceBetweenUpdates;
        this.shouldUseGPS = shouldUseGPS;
        this.shouldUseNetwork = shouldUseNetwork;
        this.shouldUsePassive = shouldUsePassive;
    }

    /** addListener */
    public boolean a(a_3 listener) {
        return listeners.add(listener);
    }

    /** startListening: a provider that can't be used is reported through onProviderError. */
    @SuppressLint("MissingPermission")
    public void a(Context context) {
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
        for (a_3 l : new ArrayList<>(listeners)) {
            l.onProviderError(providerError);
        }
    }

    /** stopListening, dropping the listeners when clearListeners is set. */
    public void a(boolean clearListeners) {
        if (listening && locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        listening = false;
        if (clearListeners) {
            listeners.clear();
        }
    }

    /** LocationTracker.Listener */
    public interface a_3 {
        void onLocationFound(Location location);

        void onProviderError(ProviderError providerError);
    }
}
