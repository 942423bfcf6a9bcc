/*
 * Gets the LocationManager through the host's AppContext and reports location as on when either
 * the GPS provider or the network provider is enabled.
 */
package com.taltalio.plannedimmunity.util;

import android.content.Context;
import android.location.LocationManager;

import com.lorvivan.ehui.utils.AppContext;

/**
 * Location settings checks.
 */
public class GpsUtils {

    /** Whether the GPS or the network location provider is switched on. */
    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        // If there is no location service, the check returns false instead of crashing.
        if (lm == null) {
            return false;
        }
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
