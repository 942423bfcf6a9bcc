/* Stand-in for the AMap search SDK (com.amap.api.services, not served): the addresses found; b() = getGeocodeAddressList. */
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {
    private final GeocodeQuery query;
    private final List<GeocodeAddress> addresses;

    GeocodeResult(GeocodeQuery query, List<GeocodeAddress> addresses) {
        this.query = query;
        this.addresses = addresses;
    }

    /** getGeocodeAddressList */
    public List<GeocodeAddress> b() {
        return addresses;
    }

    public GeocodeQuery getGeocodeQuery() {
        return query;
    }
}
