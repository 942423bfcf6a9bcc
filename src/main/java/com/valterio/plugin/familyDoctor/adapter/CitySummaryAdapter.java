/*
 * Binds area summaries to list rows that show only the area name, and can build a fixed sample
 * list of ten entries for filling the list without server data.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity;

import java.util.ArrayList;
import java.util.List;

public class CitySummaryAdapter extends RecyclerAdapter<CitySummaryEntity.CitySummary> {
    public CitySummaryAdapter(Context context, int layoutId, List<CitySummaryEntity.CitySummary> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CitySummaryEntity.CitySummary citySummary, int position) {
        // Only the area name is bound, so other fields of the summary never appear in this row.
        holder.setText(R.id.tv_city_name, citySummary.getAreaName());
    }

    /**
     * Returns a new list on each call, in which entry i gets the fixed prefix joined with i: the
     * first name ends in 0 and the tenth in 9.
     */
    public static List<CitySummaryEntity.CitySummary> getTestData() {
        List<CitySummaryEntity.CitySummary> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CitySummaryEntity.CitySummary citySummary = new CitySummaryEntity.CitySummary();
            citySummary.setAreaName("鼓楼区测试" + i);
            data.add(citySummary);
        }
        return data;
    }
}
