/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served): the map service can't be
 * reached, so addresses are located from a small table of city centres (the city of the query, or
 * a city named in the address). The answer comes back on the
 * main thread with code 1000, with no address when the city is not in the table.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeocodeSearch {
    private static final int SUCCESS = 1000;
    private static final Map<String, double[]> CITIES = new LinkedHashMap<>();

    static {
        CITIES.put("福州", new double[]{26.0745, 119.2965});
        CITIES.put("厦门", new double[]{24.4798, 118.0894});
        CITIES.put("泉州", new double[]{24.8741, 118.6759});
        CITIES.put("漳州", new double[]{24.5130, 117.6471});
        CITIES.put("莆田", new double[]{25.4540, 119.0077});
        CITIES.put("三明", new double[]{26.2654, 117.6389});
        CITIES.put("南平", new double[]{26.6418, 118.1780});
        CITIES.put("龙岩", new double[]{25.0751, 117.0174});
        CITIES.put("宁德", new double[]{26.6657, 119.5479});
        CITIES.put("北京", new double[]{39.9042, 116.4074});
        CITIES.put("上海", new double[]{31.2304, 121.4737});
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        for (Map.Entry<String, double[]> e : CITIES.entrySet()) {
            boolean inCity = query.city != null && query.city.contains(e.getKey());
            boolean inName = query.locationName != null && query.locationName.contains(e.getKey());
            if (inCity || inName) {
                // The address is the city plus the query text, not a formatted address from the
                // service as in the SDK.
                String name = (query.city == null ? "" : query.city) + (query.locationName == null ? "" : query.locationName);
                found.add(new GeocodeAddress(name, new LatLonPoint(e.getValue()[0], e.getValue()[1])));
                break;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGeocodeSearched(new GeocodeResult(found), SUCCESS);
        });
    }
}
