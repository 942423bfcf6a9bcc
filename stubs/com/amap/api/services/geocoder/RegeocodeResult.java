/* Stand-in for the AMap search SDK (com.amap.api.services, not served): a reverse-geocode result (never produced here). */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
