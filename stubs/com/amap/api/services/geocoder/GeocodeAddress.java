/* Stand-in for the AMap search SDK (com.amap.api.services, not served): one located address; a() = getFormatAddress, i() = getLatLonPoint. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final LatLonPoint point;

    GeocodeAddress(String formatAddress, LatLonPoint point) {
        this.formatAddress = formatAddress;
        this.point = point;
    }

    /** getFormatAddress */
    public String a() {
        return formatAddress;
    }

    /** getLatLonPoint */
    public LatLonPoint i() {
        return point;
    }
}
