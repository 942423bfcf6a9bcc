/*
 * Binds hospital summaries to list rows that show only the hospital name, and can build a
 * ten-entry sample list whose names are a fixed prefix followed by an index.
 */
package com.valterio.plugin.familyDoctor.adapter;

import android.content.Context;

import com.lorvivan.ehui.ui.adapter.RecyclerAdapter;
import com.lorvivan.ehui.ui.adapter.base.ViewHolder;
import com.valterio.plugin.familyDoctor.R;
import com.valterio.plugin.familyDoctor.entity.HospitalSummaryEntity;

import java.util.ArrayList;
import java.util.List;

public class HospitalSummaryAdapter extends RecyclerAdapter<HospitalSummaryEntity.HospitalSummary> {
    public HospitalSummaryAdapter(Context context, int layoutId, List<HospitalSummaryEntity.HospitalSummary> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HospitalSummaryEntity.HospitalSummary hospitalSummary, int position) {
        // The layout passed to the constructor must contain tv_hospital_name, since it is the only
        // view this row fills.
        holder.setText(R.id.tv_hospital_name, hospitalSummary.getHospName());
    }

    /**
     * Builds a new list on each call, in which entry i is named with the prefix followed by i, so
     * the names run from index 0 to 9; no other field is set here.
     */
    public static List<HospitalSummaryEntity.HospitalSummary> getTestData() {
        List<HospitalSummaryEntity.HospitalSummary> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            HospitalSummaryEntity.HospitalSummary hospitalSummary = new HospitalSummaryEntity.HospitalSummary();
            hospitalSummary.setHospName("社区卫生所"+i);
            data.add(hospitalSummary);
        }
        return data;
    }
}
