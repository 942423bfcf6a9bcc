/*
 * Lists medical locations by name and address, and offers a static great-circle distance helper
 * that returns kilometres as text. setLocation stores a current position on the adapter. convert
 * shows the name, or empty when it is null, and adds the address label only when an address
 * exists.
 */
package com.valterio.plugin.socialsecquery.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.socialsecquery.R;
import com.valterio.plugin.socialsecquery.entity.PoiMedLocalEntity;

import java.text.DecimalFormat;
import java.util.List;

public class PoiMedLocalAdapter extends RecyclerAdapter<PoiMedLocalEntity.PoiMedLocal> {

    private double latitude;//当前位置的纬度
    private double longitude;//当前位置的经度
    /**
     * Equatorial radius in metres; the distance is computed on a sphere of this radius.
     */
    private static final double EARTH_RADIUS = 6378137.0;//赤道半径(单位m)
    public PoiMedLocalAdapter(Context context, int layoutId, List<PoiMedLocalEntity.PoiMedLocal> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PoiMedLocalEntity.PoiMedLocal item, int position) {
        holder.setText(R.id.tv_poimedlocal_name, item.getNetName() == null ? "" : item.getNetName());
        holder.setText(R.id.tv_poimedlocal_address, item.getAddress() != null ? "地址：" + item.getAddress() : "");
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    //返回单位是公里
    public static String computeDistance(double lng1, double lat1, double lng2, double lat2) {
        double r = EARTH_RADIUS;
        //纬度
        double lat1_x = rad(lat1);
        double lat2_x = rad(lat2);
        //经度
        double lng1_x = rad(lng1);
        double lng2_x = rad(lng2);
        // Haversine formula: twice the radius times the arcsine of the square root of the
        // half-angle term, giving a distance in metres.
        double d = 2 * r * Math.asin(Math.sqrt(Math.pow(Math.sin((lat1_x - lat2_x) / 2), 2) + Math.cos(lat1_x) * Math.cos(lat2_x) * Math.pow(Math.sin((lng1_x - lng2_x) / 2), 2)));
        // Math.round returns a long, so dividing by 10000 is integer division and leaves whole
        // metres: 1234.56 becomes 12345600 / 10000 = 1234.
        d = Math.round(d * 10000) / 10000;
        DecimalFormat df = new DecimalFormat("#####.##");
        // Converts to kilometres with at most two decimals and no trailing zeros: 1234 gives
        // 1.234, formatted as 1.23, and 2000 gives 2.
        return df.format((d / 1000));
    }

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
